/*
 * Toggles a second layout in a comment row between shown and hidden each time its control is
 * clicked.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToggleVisibilitySecondClickListener implements View.OnClickListener
{
    private final OnLineCommentHouseActivity.CommentAdapter holder;
    private final LinearLayout layout;
    ToggleVisibilitySecondClickListener(OnLineCommentHouseActivity.CommentAdapter holder,LinearLayout layout)
    {
        this.holder = holder;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // GONE becomes VISIBLE, and every other state, INVISIBLE included, becomes GONE.
        if (layout.getVisibility() == View.GONE)
        {
            layout.setVisibility(View.VISIBLE);
        }
        else
        {
            layout.setVisibility(View.GONE);
        }
    }
}
