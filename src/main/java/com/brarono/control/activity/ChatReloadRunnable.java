/*
 * Runnable that starts the voice animation held by the chat activity each time it runs.
 */
package com.brarono.control.activity;

class ChatReloadRunnable implements Runnable {

    final JoinChatActivity activity;

    ChatReloadRunnable(JoinChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.voiceAnimator.startAnimation();
    }
}
