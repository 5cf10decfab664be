/*
 * Handler that shows one frame of the voice animation.
 */
package com.brarono.control.activity;

import android.os.Handler;
import android.os.Message;

class JoinChatImageHandler extends Handler {

    final JoinChatActivity activity;

    JoinChatImageHandler(JoinChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The message's what value indexes voiceFrames, so it must lie within that array's bounds.
        activity.voiceImage.setImageDrawable(activity.voiceFrames[msg.what]);
    }
}
