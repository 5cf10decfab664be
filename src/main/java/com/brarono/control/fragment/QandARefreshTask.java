/*
 * Shows QandAF's load-more button, focuses the question list and tells its adapter that the data
 * changed.
 */
package com.brarono.control.fragment;

class QandARefreshTask implements Runnable {
    private final QandAF owner;

    QandARefreshTask(QandAF owner2) {
        owner = owner2;
    }

    @Override
    public void run() {
        owner.showLoadMoreButton();
        owner.questionList.requestFocus();
        owner.adapter.notifyDataSetChanged();
    }
}
