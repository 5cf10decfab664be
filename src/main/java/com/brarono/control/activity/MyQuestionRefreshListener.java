/*
 * Forwards the ZrcListView.f callback a() to activity.scheduleRefresh() and does nothing else.
 */
package com.brarono.control.activity;

import com.brarono.view.custom.zrclistview.ZrcListView;

class MyQuestionRefreshListener implements ZrcListView.f {
    final MyAskHomekActivity activity;
    MyQuestionRefreshListener(MyAskHomekActivity activity){
        this.activity = activity;
    }
    @Override
    public void a() {
        activity.scheduleRefresh();
    }
}
