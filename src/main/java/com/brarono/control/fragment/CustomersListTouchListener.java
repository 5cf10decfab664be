/*
 * Touch listener for CustomersList that hides the soft keyboard from the touched view's window on
 * each touch. It returns false, so the event still reaches the view's own handling.
 */
package com.brarono.control.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CustomersListTouchListener implements View.OnTouchListener {
    final CustomersList fragment;

    CustomersListTouchListener(CustomersList fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        InputMethodManager inputManager = (InputMethodManager)this.fragment.getActivity().getSystemService("input_method");
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return false;
    }
}
