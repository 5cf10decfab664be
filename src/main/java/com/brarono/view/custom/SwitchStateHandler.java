/*
 * Receives SlideSwitch state messages on this handler's looper thread. what 1 calls
 * slideListener.open(), and any other value calls close().
 */
package com.brarono.view.custom;

import android.os.Handler;
import android.os.Message;

class SwitchStateHandler extends Handler {
    final SlideSwitch	slideSwitch;

    SwitchStateHandler(SlideSwitch target) {
        slideSwitch = target;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            slideSwitch.slideListener.open();
        } else {
            slideSwitch.slideListener.close();
        }
    }
}
