/*
 * On a pull-to-refresh, reloads the forum list from page 1 through the held activity's
 * loadForumPage.
 */
package com.brarono.control.activity;

import com.brarono.view.custom.zrclistview.ZrcListView;

class BbsRefreshListener implements ZrcListView.OnRefreshListener{
    final BBSandAActivity activity;

    BbsRefreshListener(BBSandAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
       activity.loadForumPage(1);
    }

}
