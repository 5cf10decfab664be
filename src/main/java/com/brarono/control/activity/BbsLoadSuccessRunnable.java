package com.brarono.control.activity;

class BbsLoadSuccessRunnable implements Runnable {
    final BBSandAActivity bbSandAActivity;

    BbsLoadSuccessRunnable(BBSandAActivity bBSandAActivity) {
        this.bbSandAActivity = bBSandAActivity;
    }

    @Override
    public void run() {
        this.bbSandAActivity.forumAdapter.notifyDataSetChanged();
        this.bbSandAActivity.forumList.a("加载成功");
        // Pages hold 10 items; an incomplete page means there is nothing more to load
        if (this.bbSandAActivity.forumItems.size() % 10 != 0) {
            this.bbSandAActivity.forumList.p();
        } else {
            this.bbSandAActivity.forumList.n();
        }
    }
}
