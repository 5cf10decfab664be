/*
 * Wraps a message string so it can be posted as a Runnable and handed unchanged to
 * FormulateMyIntentionDynamicActivity.handleSaveResult.
 */
package com.brarono.control.activity;

class FormulateMyIntentionDynamicRefreshRunnable implements Runnable{

    final FormulateMyIntentionDynamicActivity activity;
    final String message;

    FormulateMyIntentionDynamicRefreshRunnable(FormulateMyIntentionDynamicActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public void run() {
        activity.handleSaveResult(message);
    }
}
