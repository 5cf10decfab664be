/*
 * Reports load-more success only after the adapter has been notified. It then compares the loaded
 * count with totalSize to decide whether more pages remain.
 */
package com.brarono.control.activity;

/**
 * 分页完成后更新列表
 * 
 */
class MyRentPageDoneRunnable implements Runnable {

    final MyRentActivity activity;

    MyRentPageDoneRunnable(MyRentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reserveList.requestFocus();
        activity.adapter.notifyDataSetChanged();
        activity.reserveList.setLoadMoreSuccess();
        // With 20 of 35 loaded, load-more stays on; at 35 of 35 it is turned off.
        if (activity.houseAppointments.size() >= activity.totalSize) {
            activity.reserveList.stopLoadMore();
        } else {
            activity.reserveList.startLoadMore();
        }
    }

}
