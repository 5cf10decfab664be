/*
 * On a pull-to-refresh, restarts the watch list at page 1 through the held activity's
 * loadWatchPage.
 */
package com.brarono.control.activity;

import com.brarono.view.custom.zrclistview.ZrcListView;

class BbsSecondRefreshListener implements ZrcListView.OnRefreshListener{
    final BBSandAActivity activity;

    BbsSecondRefreshListener(BBSandAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
       activity.loadWatchPage(1);
    }

}
