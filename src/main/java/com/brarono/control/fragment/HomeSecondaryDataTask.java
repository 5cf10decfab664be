/*
 * Runnable that passes the task's payload, converted to text, to the home fragment's
 * showBrandList.
 */
package com.brarono.control.fragment;

import com.brarono.net.request.Task;

class HomeSecondaryDataTask implements Runnable {
    private final HomeFragment fragment;
    private final Task source;

    HomeSecondaryDataTask(HomeFragment fragment, Task source) {
        this.fragment = fragment;
        this.source = source;
    }

    @Override
    public void run() {
        fragment.showBrandList(source.getPayload().toString());
    }
}
