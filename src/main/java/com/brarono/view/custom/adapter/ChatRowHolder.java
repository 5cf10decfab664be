package com.brarono.view.custom.adapter;

import com.easemob.EMCallBack;

/**
 * Follows the sending of one chat row's picture: progress shows as a percentage, success hides
 * the progress, failure shows the fail icon. The SDK calls back on its own thread, so the views
 * are changed on the UI thread.
 */
class ChatRowHolder implements EMCallBack {
    final ChatMessageAdapter adapter;
    final ChatMessageAdapter.MessageViewHolder viewHolder;

    ChatRowHolder(ChatMessageAdapter adapter, ChatMessageAdapter.MessageViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onSuccess() {
        adapter.context.runOnUiThread(new HideProgressTask(this));
    }

    @Override
    public void onError(int code, String error) {
        adapter.context.runOnUiThread(new SendFailedTask(this));
    }

    @Override
    public void onProgress(int progress, String status) {
        adapter.context.runOnUiThread(new ProgressTextTask(this, progress));
    }
}
