/*
 * Shows either the no-more state or the load-more button, then focuses QandAF's question list and
 * redraws it.
 */
package com.brarono.control.fragment;

class QandAUpdateTask implements Runnable {
    private final QandAF owner;

    QandAUpdateTask(QandAF owner2) {
        owner = owner2;
    }

    @Override
    public void run() {
        // For example, 20 of 20 loaded ends paging, while 10 of 20 keeps the button.
        if (owner.questions.size() >= owner.totalSize) {
            owner.showNoMoreState();
        } else {
            owner.showLoadMoreButton();
        }

        owner.questionList.requestFocus();
        owner.adapter.notifyDataSetChanged();
    }
}
