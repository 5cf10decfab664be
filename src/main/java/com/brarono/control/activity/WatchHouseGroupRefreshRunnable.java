/*
 * Passes a stored message string to WatchHouseGroupActivity.showDetail when run. This lets a
 * background result reach the activity on whatever thread the runnable is posted to.
 */
package com.brarono.control.activity;

final class WatchHouseGroupRefreshRunnable implements Runnable {
    final WatchHouseGroupActivity activity;
    final String message;

    public WatchHouseGroupRefreshRunnable(
            final WatchHouseGroupActivity watchHouseGroupActivity,
            final String message) {
        super();
        this.activity = watchHouseGroupActivity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.showDetail(this.message);
    }
}
