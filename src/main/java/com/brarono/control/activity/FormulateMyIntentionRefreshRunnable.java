/*
 * Wraps a message string as a Runnable that passes it unchanged to
 * FormulateMyIntentionActivity.handleIntentionJson when run.
 */
package com.brarono.control.activity;

class FormulateMyIntentionRefreshRunnable implements Runnable{

    final FormulateMyIntentionActivity activity;
    final String message;

    FormulateMyIntentionRefreshRunnable(FormulateMyIntentionActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public void run() {
        activity.handleIntentionJson(message);
    }
}
