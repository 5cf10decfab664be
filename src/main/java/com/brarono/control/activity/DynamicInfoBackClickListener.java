/*
 * Closes the detail screen through finish on the owning activity when its back control is clicked.
 */
package com.brarono.control.activity;

import android.view.View;

class DynamicInfoBackClickListener implements View.OnClickListener
{
    private final NewDynamicInfoActivity activity;
    DynamicInfoBackClickListener(NewDynamicInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
