package com.brarono.control.activity;

import android.view.View;

/**
 * A listener intended to close the page when invoked.
 * 
 */
class MyOrderWatchCloseListener implements View.OnClickListener {

    final MyOrderWatchActivity activity;

    MyOrderWatchCloseListener(MyOrderWatchActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Finishing pops this page off the back stack and returns to the screen that started it.
     */
    @Override
    public void onClick(View view) {
        // 返回按钮
        activity.finish();
    }

}
