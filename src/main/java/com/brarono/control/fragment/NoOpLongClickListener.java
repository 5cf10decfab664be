/*
 * Long-click handler that returns false, so Android treats every long press as not consumed.
 */
package com.brarono.control.fragment;

import android.view.View;

class NoOpLongClickListener implements View.OnLongClickListener {
    private final HomeFragment fragment;

    NoOpLongClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onLongClick(View view) {
        return false;
    }
}
