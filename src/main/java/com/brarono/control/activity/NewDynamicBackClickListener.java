/*
 * Closes the news list screen through finish on the owning activity when its back button is
 * clicked.
 */
package com.brarono.control.activity;

import android.view.View;

class NewDynamicBackClickListener implements View.OnClickListener
{
    private final NewDynamicActivity activity;
    NewDynamicBackClickListener(NewDynamicActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        //返回按钮
        activity.finish();
    }

}
