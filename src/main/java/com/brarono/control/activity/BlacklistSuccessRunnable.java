/*
 * Runs on the UI thread after a successful blacklist add: it closes the task's progress dialog and
 * shows a short success toast taken from string resources.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import jofly.sdd.personal.R;

class BlacklistSuccessRunnable implements Runnable {

    final BlacklistAddTask task;

    BlacklistSuccessRunnable(BlacklistAddTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.dialog.dismiss();
        Toast.makeText(task.activity.getApplicationContext(),
                R.string.Move_into_blacklist_success, Toast.LENGTH_SHORT).show();
    }
}
