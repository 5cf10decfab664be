/*
 * Tells the conversation adapter its data changed. It does nothing while no adapter exists yet,
 * such as before ConsultantListLoader has built one.
 */
package com.brarono.control.activity;

class ConversationRefreshTask implements Runnable {
    final MessagesActivity activity;
    ConversationRefreshTask(MessagesActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        if(activity.conversationAdapter != null){
            activity.conversationAdapter.notifyDataSetChanged();
        }
    }
}
