/*
 * Runs on the UI thread after a failed blacklist add: it closes the task's progress dialog and
 * shows a short failure toast taken from string resources.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import jofly.sdd.personal.R;

class BlacklistFailureRunnable implements Runnable {

    final BlacklistAddTask task;

    BlacklistFailureRunnable(BlacklistAddTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.dialog.dismiss();
        Toast.makeText(task.activity.getApplicationContext(),
                R.string.Move_into_blacklist_failure, Toast.LENGTH_SHORT).show();
    }
}
