/*
 * Each onRefresh callback from the ZrcListView calls the activity's loadAppointments with the
 * argument 1, and nothing else.
 */
package com.brarono.control.activity;

import com.brarono.view.custom.zrclistview.ZrcListView;

class MyRentRefreshListener implements  ZrcListView.OnRefreshListener {

    final MyRentActivity activity;
    
    MyRentRefreshListener(MyRentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadAppointments(1);
    }
    
}
