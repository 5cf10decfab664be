/*
 * Hands a house info payload as a string to the activity's info fragment. It then starts a new
 * thread running HouseInfoBackgroundRunnable, which begins only after the fragment update.
 */
package com.brarono.control.activity;

import com.brarono.net.request.Task;

class HouseInfoResultRunnable implements Runnable {
    final HouseInfoActivity activity;
    final Task result;

    HouseInfoResultRunnable(HouseInfoActivity activity, Task result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        activity.infoFragment.showHouse(result.getPayload().toString());
        Thread thread = new Thread(new HouseInfoBackgroundRunnable(this));
        thread.start();
    }
}
