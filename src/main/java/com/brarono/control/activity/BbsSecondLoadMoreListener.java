/*
 * On a load-more pull, requests watch page watchItems.size()/10+1, which treats ten items as one
 * page; 15 items give 1+1 = page 2.
 */
package com.brarono.control.activity;

import com.brarono.view.custom.zrclistview.ZrcListView;

class BbsSecondLoadMoreListener implements ZrcListView.OnRefreshListener {
    final BBSandAActivity activity;

    BbsSecondLoadMoreListener(BBSandAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
       activity.loadWatchPage(activity.watchItems.size()/10+1);
    }

}
