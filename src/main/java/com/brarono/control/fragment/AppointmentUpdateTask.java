package com.brarono.control.fragment;

/**
 * After a further page loads, load-more stops once the list holds totalSize or more items;
 * otherwise it stays on.
 */
class AppointmentUpdateTask implements Runnable {
    final AppointmentFragment fragment;

    AppointmentUpdateTask(AppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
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
