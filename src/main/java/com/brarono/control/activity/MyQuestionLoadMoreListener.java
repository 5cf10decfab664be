/*
 * Forwards the ZrcListView.f callback a() to activity.scheduleLoadMore() and does nothing else.
 */
package com.brarono.control.activity;

import com.brarono.view.custom.zrclistview.ZrcListView;

class MyQuestionLoadMoreListener implements ZrcListView.f {
    final MyAskHomekActivity activity;
    MyQuestionLoadMoreListener(MyAskHomekActivity activity){
        this.activity = activity;
    }
    @Override
    public void a() {
        activity.scheduleLoadMore();
    }
}
