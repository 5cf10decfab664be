/*
 * Click handler that finishes JoinMessagesActivity, the same action as
 * JoinMessagesBackClickListener.
 */
package com.brarono.control.activity;

import android.view.View;

    class JoinMessagesCloseClickListener implements View.OnClickListener{
        public JoinMessagesCloseClickListener(JoinMessagesActivity activity){
            this.activity=activity;
        }
        final JoinMessagesActivity activity;
        @Override
        public void onClick(View view) {
           activity.finish();
        }
    }
