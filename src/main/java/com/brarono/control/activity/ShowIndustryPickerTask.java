/*
 * Puts the industry picker into its container and makes the container visible. industryDialog must
 * not already have a parent, since addView rejects a view that has one.
 */
package com.brarono.control.activity;

import android.view.View;

class ShowIndustryPickerTask implements Runnable
{
    final PersonalInformationActivity activity;
    ShowIndustryPickerTask(PersonalInformationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.sexIndustryDialog.addView(activity.industryDialog);
        activity.sexIndustryDialog.setVisibility(View.VISIBLE);
    }
}
