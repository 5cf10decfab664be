/*
 * An editor-action listener that always returns false. This tells Android the action was not
 * handled, so the view's default behavior still runs.
 */
package com.brarono.control.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class NoOpEditorActionListener implements TextView.OnEditorActionListener
{
    private final OnLineCommentHouseActivity.CommentAdapter holder;
    NoOpEditorActionListener(OnLineCommentHouseActivity.CommentAdapter holder)
    {
        this.holder = holder;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        return false;
    }
}
