/*
 * Click handler that finishes JoinMessagesActivity, closing the messages screen.
 */
package com.brarono.control.activity;

import android.view.View;

    class JoinMessagesBackClickListener implements View.OnClickListener{
        public JoinMessagesBackClickListener(JoinMessagesActivity activity){
            this.activity=activity;
        }
        final JoinMessagesActivity activity;

        @Override
        public void onClick(View view) {
            activity.finish();
        }
    }
