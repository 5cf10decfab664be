/*
 * Shows or hides a layout inside a comment row on each click.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToggleVisibilityClickListener implements View.OnClickListener
{
    private final OnLineCommentHouseActivity.CommentAdapter holder;
    private final LinearLayout layout;
    ToggleVisibilityClickListener(OnLineCommentHouseActivity.CommentAdapter holder,LinearLayout layout)
    {
        this.holder = holder;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Only GONE turns into VISIBLE, while VISIBLE and INVISIBLE both become GONE. An invisible
        // layout therefore needs two clicks to appear.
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
