/*
 * On a pull-to-refresh, reloads the activity list from page 1 through the held activity's
 * loadActivityPage.
 */
package com.brarono.control.activity;

import com.brarono.view.custom.zrclistview.ZrcListView;

class BbsTopRefreshListener implements ZrcListView.OnRefreshListener{
    final BBSandAActivity activity;

    BbsTopRefreshListener(BBSandAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
       activity.loadActivityPage(1);
    }

}
