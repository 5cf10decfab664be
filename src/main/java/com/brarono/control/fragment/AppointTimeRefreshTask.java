/*
 * Runnable that, when run, asks the given HouseAppointTimeF1 to redisplay its house information
 * through showHouseInfo.
 */
package com.brarono.control.fragment;

class AppointTimeRefreshTask implements Runnable {
    private final HouseAppointTimeF1 appointFragment;

    AppointTimeRefreshTask(HouseAppointTimeF1 f) {
        appointFragment = f;
    }

    @Override
    public void run() {
        appointFragment.showHouseInfo();
    }

}
