package com.brarono.control.fragment;

import com.brarono.model.entity.HouseAppointmentEntity;

import java.util.List;

/**
 * After a further page loads, its rows join the list that the adapter reads, and load-more stops
 * once the list holds totalSize or more items; otherwise it stays on.
 */
class AppointmentUpdateTask implements Runnable {
    final AppointmentFragment fragment;
    final List<HouseAppointmentEntity> page;

    AppointmentUpdateTask(AppointmentFragment fragment, List<HouseAppointmentEntity> page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void run() {
        this.fragment.appointments.addAll(this.page);
        this.fragment.listView.requestFocus();
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.listView.setLoadMoreSuccess();
        if (this.fragment.appointments.size() >= this.fragment.totalSize) {
            this.fragment.listView.stopLoadMore();
        } else {
            this.fragment.listView.startLoadMore();
        }

    }
}
