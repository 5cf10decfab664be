package com.brarono.control.fragment;

import com.brarono.model.entity.HouseAppointmentEntity;

import java.util.List;

/**
 * After a first-page load, the reply's list replaces the one that the adapter reads; an empty
 * result shows the no-data prompt and stops paging; otherwise it reports success.
 */
class AppointmentRefreshTask implements Runnable {
    final AppointmentFragment fragment;
    final List<HouseAppointmentEntity> appointments;

    AppointmentRefreshTask(AppointmentFragment fragment, List<HouseAppointmentEntity> appointments) {
        this.fragment = fragment;
        this.appointments = appointments;
    }

    @Override
    public void run() {
        this.fragment.appointments = this.appointments;
        this.fragment.listView.requestFocus();
        this.fragment.adapter.notifyDataSetChanged();
        if (this.fragment.appointments.size() < 1) {
            this.fragment.listView.setRefreshFail("没有数据");
            this.fragment.listView.stopLoadMore();
            this.fragment.noDataButton.setText("马上预约");
            // 0 is View.VISIBLE.
            this.fragment.noDataLayout.setVisibility(0);
            this.fragment.dialogLayout.setVisibility(0);
        } else {
            this.fragment.listView.setRefreshSuccess("加载成功");
            // Load-more is turned on only when the held count is below totalSize.
            if (this.fragment.totalSize > this.fragment.appointments.size()) {
                this.fragment.listView.startLoadMore();
            }

            this.fragment.noDataLayout.setVisibility(8);
        }

    }
}
