/*
 * When run, shows a toast and closes the chat screen if the given user id matches the current
 * consultant's id; otherwise it does nothing.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import jofly.sdd.personal.R;

class GroupClosedRunnable implements Runnable {

    final JoinChatActivity.UserGroupMonitor owner;
    final String targetUserId;
    String message;

    GroupClosedRunnable(JoinChatActivity.UserGroupMonitor owner, String targetUserId) {
        this.owner = owner;
        this.targetUserId = targetUserId;
        // The message text is read from resources once, at construction.
        message = owner.activity.getResources().getString(R.string.you_are_group);
    }

    @Override
    public void run() {
        // The consultant id is made a string so it can be compared with the string target id.
        if (("" + owner.activity.consultant.getUserId()).equals(targetUserId)) {
            Toast.makeText(owner.activity, message, Toast.LENGTH_SHORT).show();
            owner.activity.finish();
        }
    }
}
