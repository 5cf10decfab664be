package com.brarono.control.activity;

/**
 * A runnable that does nothing.
 * 
 */
class MyOrderListEmptyRunnable implements Runnable {
    final MyOrderListActivity activity;
    
    MyOrderListEmptyRunnable(MyOrderListActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Runs nothing. It serves callers that need a Runnable but no UI work.
     */
    @Override
    public void run() {
        // Do nothing.
    }
}
