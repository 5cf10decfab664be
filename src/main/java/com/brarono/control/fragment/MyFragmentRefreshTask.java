/*
 * Wraps MyFragment.updateUnreadBadge in a Runnable so it can be posted or passed as a task.
 */
package com.brarono.control.fragment;

class MyFragmentRefreshTask implements Runnable {

    final MyFragment fragment;

    MyFragmentRefreshTask(MyFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void run() {
        this.fragment.updateUnreadBadge();
    }
}
