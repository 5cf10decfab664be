/*
 * Runs the SlideSwitch animation by writing the switch's frontLeft, alpha, isOpen and lastLeft
 * fields in place and calling invalidateView after each step. Each step sleeps 3 ms, which blocks
 * whichever thread runs it. The final state reaches the listener through the given Handler, with
 * what 1 for on and 0 for off, so the callback runs on that Handler's thread.
 */
package com.brarono.view.custom;

import android.os.Handler;

// Moves the switch knob in steps of 3 while fading its alpha, then reports the final state.
class SwitchAnimator implements Runnable {

    final boolean	turnOn;

    final Handler	handler;

    final SlideSwitch	slideSwitch;

    SwitchAnimator(SlideSwitch target, boolean flag, Handler stateHandler) {
        slideSwitch = target;
        turnOn = flag;
        handler = stateHandler;

    }

    @Override
    public void run() {
        if (turnOn) {
            do {
                if (slideSwitch.frontLeft > slideSwitch.maxLeft)
                    break;
                // Alpha is position over maxLeft in both directions. With maxLeft 30 and frontLeft
                // 15, alpha is 255 * 15 / 30 = 127.5, truncated to 127.
                slideSwitch.alpha = (int) (255F * (float) slideSwitch.frontLeft / (float) slideSwitch.maxLeft);
                slideSwitch.invalidateView();
                slideSwitch.frontLeft += 3;
                try {
                    Thread.sleep(3L);
                } catch (InterruptedException interruptedexception) {
                    interruptedexception.printStackTrace();
                }
            } while (true);
            // The loop stops one step past the bound, at 33 when maxLeft is 30 and the knob
            // started at 0. Position and alpha are then snapped to exact end values.
            slideSwitch.alpha = 255;
            slideSwitch.frontLeft = slideSwitch.maxLeft;
            slideSwitch.isOpen = true;
            // A message is sent only when a listener is set, because SwitchStateHandler calls it
            // without checking for null.
            if (slideSwitch.slideListener != null)
                handler.sendEmptyMessage(1);
            slideSwitch.lastLeft = slideSwitch.maxLeft;
        } else {
            do {
                if (slideSwitch.frontLeft < slideSwitch.minLeft)
                    break;
                slideSwitch.alpha = (int) (255F * (float) slideSwitch.frontLeft / (float) slideSwitch.maxLeft);
                slideSwitch.invalidateView();
                slideSwitch.frontLeft -= 3;
                try {
                    Thread.sleep(3L);
                } catch (InterruptedException interruptedexception1) {
                    interruptedexception1.printStackTrace();
                }
            } while (true);
            slideSwitch.alpha = 0;
            slideSwitch.frontLeft = slideSwitch.minLeft;
            slideSwitch.isOpen = false;
            if (slideSwitch.slideListener != null) {
                handler.sendEmptyMessage(0);
            }
            slideSwitch.lastLeft = slideSwitch.minLeft;
        }
    }
}
