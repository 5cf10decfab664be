/*
 * Resets an AppointmentFragment to its logged-out look. It hides the tab bar, empties the
 * appointment list and redraws it, then shows the empty-state layout with a login prompt and a
 * login button label.
 */
package com.brarono.control.fragment;

import android.view.View;

/**
 * 清空预约招商的数据
 */
class AppointmentClearTask implements Runnable {
    private final AppointmentFragment owner;

    AppointmentClearTask(AppointmentFragment owner2) {
        owner = owner2;
    }

    @Override
    public void run() {
        owner.mainTabLayout.setVisibility(View.GONE);
        owner.appointments.clear();
        owner.adapter.notifyDataSetChanged();
        owner.noDataText.setText("您还没有登录，赶快去登录吧~");
        owner.noDataButton.setText("马上登录");
        owner.noDataLayout.setVisibility(View.VISIBLE);
    }
}
