/*
 * Touch listener that hides the soft keyboard from the touched view's window on every touch. It
 * then returns false, so the touch still reaches the view's own handling.
 */
package com.brarono.control.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HomeSearchTouchListener implements View.OnTouchListener {

    final HomeSearchActivity activity;

    HomeSearchTouchListener(HomeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        return false;
    }
}
