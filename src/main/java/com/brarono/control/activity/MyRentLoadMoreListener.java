package com.brarono.control.activity;

import com.brarono.view.custom.zrclistview.ZrcListView;

class MyRentLoadMoreListener implements ZrcListView.f {

    final MyRentActivity activity;

    MyRentLoadMoreListener(MyRentActivity activity) {
        this.activity = activity;
    }

    /**
     * Asks for the page after the rows already shown, 10 to a page: 10 rows ask for page 2.
     */
    @Override
    public void a() {
        activity.loadAppointments(activity.houseAppointments.size() / 10 + 1);
    }
}
