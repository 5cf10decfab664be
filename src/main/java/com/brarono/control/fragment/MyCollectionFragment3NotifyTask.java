/*
 * Runnable that tells MyCollectionFragment3's adapter its data changed. The adapter must already
 * be set, and the task must run on the UI thread.
 */
package com.brarono.control.fragment;

class MyCollectionFragment3NotifyTask implements Runnable {

    final MyCollectionFragment3 fragment;

    MyCollectionFragment3NotifyTask(MyCollectionFragment3 fragment) {
        super();
        this.fragment = fragment;
    }

    public void run() {
        this.fragment.adapter.notifyDataSetChanged();
    }
}
