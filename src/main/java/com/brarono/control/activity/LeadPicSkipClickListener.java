/*
 * Skip handler on the guide pages: a click finishes LeadPicActivity, which leaves the guide
 * screen.
 */
package com.brarono.control.activity;

import android.view.View;

    class LeadPicSkipClickListener implements View.OnClickListener{
        LeadPicSkipClickListener(LeadPicActivity.GuidePagerAdapter adapter, LeadPicActivity activity2) {
            this.adapter = adapter;
            activity = activity2;
        }
        final LeadPicActivity.GuidePagerAdapter adapter;
        final LeadPicActivity activity;
        @Override
        public void onClick(View view) {
            this.activity.finish();
        }
    }
