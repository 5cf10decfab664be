/*
 * On every touch, calls activity.initTitleBar() and returns false, so the touch is not consumed
 * and the view still handles it.
 */
package com.brarono.control.activity;

import android.view.MotionEvent;
import android.view.View;

class HideKeyboardTouchListener implements View.OnTouchListener {
    final MessagesActivity activity;
    HideKeyboardTouchListener(MessagesActivity activity){
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.initTitleBar();
        return false;
    }
}
