/*
 * Redraws the conversation list by notifying its adapter, and skips the call when no adapter has
 * been attached yet; it belongs on the UI thread.
 */
package com.brarono.control.activity;

    class JoinMessagesRefreshRunnable implements Runnable{
        public JoinMessagesRefreshRunnable(JoinMessagesActivity activity){
            this.activity =activity;
        }
        final JoinMessagesActivity activity;

        @Override
        public void run() {
            if(activity.conversationAdapter!=null) {
                activity.conversationAdapter.notifyDataSetChanged();
            }
        }
    }
