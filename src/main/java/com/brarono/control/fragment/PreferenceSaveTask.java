/*
 * Saves the phone and code held by a ChatLoginCallback into the UserSession singleton, phone first
 * and then code.
 */
package com.brarono.control.fragment;

import com.brarono.control.UserSession;

class PreferenceSaveTask implements Runnable {
    private final ChatLoginCallback holder;

    PreferenceSaveTask(ChatLoginCallback holder2) {
        holder = holder2;
    }

    @Override
    public void run() {
        UserSession.getInstance().savePhone(holder.phone);
        UserSession.getInstance().saveCode(holder.code);
    }
}
