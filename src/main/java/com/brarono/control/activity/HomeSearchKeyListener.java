/*
 * Key listener for the search screen that handles nothing: returning false lets every key event go
 * on to the view's normal handling.
 */
package com.brarono.control.activity;

import android.view.KeyEvent;
import android.view.View;

class HomeSearchKeyListener implements View.OnKeyListener {

    final HomeSearchActivity activity;

    HomeSearchKeyListener(HomeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }
}
