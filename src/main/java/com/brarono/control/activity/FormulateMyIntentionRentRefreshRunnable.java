/*
 * Posts the keyword string back to FormulateMyIntentionRentActivity.handleSaveResult unchanged
 * when run, so the call can be queued as a Runnable.
 */
package com.brarono.control.activity;

class FormulateMyIntentionRentRefreshRunnable implements Runnable {

    final FormulateMyIntentionRentActivity activity;
    final String keyword;

    FormulateMyIntentionRentRefreshRunnable(FormulateMyIntentionRentActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    public void run() {
        activity.handleSaveResult(keyword);
    }
}
