/*
 * Runs after appointments are loaded. It focuses reserveList and notifies the adapter before
 * checking the list size, so the shown rows are current in both outcomes.
 */
package com.brarono.control.activity;

import android.widget.Toast;

/**
 * 更新列表: 没有数据时停止分页, 否则开启分页.
 * 
 */
class MyRentLoadDoneRunnable implements Runnable {

    final MyRentActivity activity;

    MyRentLoadDoneRunnable(MyRentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reserveList.requestFocus();
        activity.adapter.notifyDataSetChanged();
        if (activity.houseAppointments.size() < 1) {
            Toast.makeText(activity.getBaseContext(), "没有数据",
                    Toast.LENGTH_SHORT).show();
            activity.reserveList.setRefreshFail("没有数据");
            activity.reserveList.stopLoadMore();
            // The early return skips startLoadMore, so with 0 items paging stays off. With 5
            // items, for example, the run instead ends at startLoadMore.
            return;
        } else {
            activity.reserveList.setRefreshSuccess("加载成功");
        }
        activity.reserveList.startLoadMore();
    }

}
