/*
 * Runnable that shows a short toast with a fixed no-results message on the search activity's base
 * context.
 */
package com.brarono.control.activity;

import android.widget.Toast;

class NoResultToast implements Runnable {
    final SearchHousByNameActivity activity;

    NoResultToast(SearchHousByNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getBaseContext(), "找不到结果", Toast.LENGTH_SHORT).show();
    }
}
