/*
 * Run on the UI thread by GuidePageTimerTask, it opens HomeActivity and then finishes the guide
 * page, so Back does not return to it.
 */
package com.brarono.control.activity;

import android.content.Intent;

class GuidePageStartHomeRunnable implements Runnable {

    final GuidePageTimerTask task;

    GuidePageStartHomeRunnable(GuidePageTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Intent homeIntent = new Intent(task.activity, HomeActivity.class);
        task.activity.startActivity(homeIntent);
        task.activity.finish();
    }
}
