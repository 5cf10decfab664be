/*
 * Runnable that passes the task's payload text to the home fragment's showHouseList.
 */
package com.brarono.control.fragment;

import android.view.View;

import com.brarono.net.request.Task;

class HomeRefreshTask implements Runnable {

    private final HomeFragment fragment;
    private final Task source;

    HomeRefreshTask(HomeFragment fragment, Task source) {
        this.fragment = fragment;
        this.source = source;
    }

    @Override
    public void run() {
        fragment.showHouseList(this.source.getPayload().toString());
        // The rent list is made visible only after its data has been applied.
        this.fragment.rentList.setVisibility(View.VISIBLE);
    }

}
