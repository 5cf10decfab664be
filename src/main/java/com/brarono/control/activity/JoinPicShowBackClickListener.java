/*
 * Click handler that finishes JoinPicShowActivity, closing the picture screen.
 */
package com.brarono.control.activity;

import android.view.View;

    class JoinPicShowBackClickListener implements View.OnClickListener{
        public JoinPicShowBackClickListener(JoinPicShowActivity activity) {
            this.activity=activity;
        }

        final JoinPicShowActivity activity;

        @Override
        public void onClick(View view) {
            activity.finish();
        }
    }
