/*
 * Runnable that passes the task's payload, converted to text, to the home fragment's showBanners.
 */
package com.brarono.control.fragment;

import com.brarono.net.request.Task;

class HomeDataApplyTask implements Runnable {
    private final HomeFragment fragment;
    private final Task source;

    HomeDataApplyTask(HomeFragment fragment, Task source) {
        this.fragment = fragment;
        this.source = source;
    }

    @Override
    public void run() {
        fragment.showBanners(this.source.getPayload().toString());
    }

}
