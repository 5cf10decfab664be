/*
 * Pull-to-refresh handler for the appointment list. A signed-in user reloads page 1 through the
 * fragment; without one, the list's refresh ends as failed with a fixed message.
 */
package com.brarono.control.fragment;

import com.brarono.control.activity.SddApplication;
import com.brarono.view.custom.zrclistview.ZrcListView;

class AppointmentRefreshListener implements ZrcListView.OnRefreshListener {
    final AppointmentFragment fragment;

    AppointmentRefreshListener(AppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (SddApplication.getCurrentUser() != null) {
            this.fragment.loadPage(1);
        } else {
            this.fragment.listView.setRefreshFail("您尚未登陆");
        }

    }
}
