/*
 * Click listener whose onClick does nothing, so a view that uses it takes clicks without any
 * action.
 */
package com.brarono.control.activity;

import android.view.View;

    class JoinPicShowNoopClickListener implements View.OnClickListener{

        public JoinPicShowNoopClickListener(JoinPicShowActivity activity) {
            this.activity=activity;
        }

        final JoinPicShowActivity activity;


        @Override
        public void onClick(View view) {

        }
    }
