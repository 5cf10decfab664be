/*
 * On a load-more pull, requests forum page forumItems.size()/10+1 by integer division; for example
 * 25 loaded items give 2+1 = page 3.
 */
package com.brarono.control.activity;

import com.brarono.view.custom.zrclistview.ZrcListView;

class BbsLoadMoreListener implements ZrcListView.OnRefreshListener {
    final BBSandAActivity activity;

    BbsLoadMoreListener(BBSandAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
       activity.loadForumPage(activity.forumItems.size()/10+1);
    }

}
