/*
 * When the timer fires, it posts GuidePageStartHomeRunnable to the guide activity's UI thread
 * instead of touching the activity from the timer thread.
 */
package com.brarono.control.activity;

import java.util.TimerTask;

class GuidePageTimerTask extends TimerTask {

    final GuidePageActivity activity;

    GuidePageTimerTask(GuidePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new GuidePageStartHomeRunnable(this));
    }
}
