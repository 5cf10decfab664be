/*
 * On a load-more pull, asks for activity page activityItems.size()/10+1 by integer division; 9
 * loaded items give 0+1 = page 1.
 */
package com.brarono.control.activity;

import com.brarono.view.custom.zrclistview.ZrcListView;

class BbsTopLoadMoreListener implements ZrcListView.OnRefreshListener {
    final BBSandAActivity activity;

    BbsTopLoadMoreListener(BBSandAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
       activity.loadActivityPage(activity.activityItems.size()/10+1);
    }

}
