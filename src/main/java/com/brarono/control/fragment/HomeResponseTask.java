/*
 * Runnable that passes the task's payload, converted to text, to the home fragment's showAds.
 */
package com.brarono.control.fragment;

import com.brarono.net.request.Task;

class HomeResponseTask implements Runnable {
    private final HomeFragment fragment;
    private final Task source;

    HomeResponseTask(HomeFragment fragment, Task source) {
        this.fragment = fragment;
        this.source = source;
    }

    public void run() {
        this.fragment.showAds(this.source.getPayload().toString());
    }
}
