/*
 * Hides the soft keyboard whenever the view it is attached to in RentList is touched, using the
 * touched view's window token.
 */
package com.brarono.control.fragment;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardTouchListener implements View.OnTouchListener{
    private final RentList owner;

    HideKeyboardTouchListener(RentList owner2) {
        owner = owner2;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) owner.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        // 隐藏键盘
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        // Returning false leaves the touch unconsumed, so the view still gets its normal scroll or
        // click handling.
        return false;
    }
}
