/*
 * Runnable that carries the activity and a JSON string, and passes the string unchanged to
 * showJobCategories. The code that posts it chooses the thread that call runs on.
 */
package com.brarono.control.activity;

class DeliverResultTask implements Runnable {
    final DeveloperCertificateActivity2 activity;
    final String json;

    DeliverResultTask(DeveloperCertificateActivity2 activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        activity.showJobCategories(json);
    }
}
