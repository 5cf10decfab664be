package com.brarono.control.activity;

/**
 * Runnable that stops the voice animation held by the chat activity each time it runs.
 */
class ChatScrollToEndRunnable implements Runnable {

    final JoinChatActivity activity;

    ChatScrollToEndRunnable(JoinChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.voiceAnimator.stopAnimation();
    }
}
