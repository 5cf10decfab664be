package com.brarono.control.activity;

import android.view.View;

/**
 * The title bar's back: like the back key, it returns to the login page from the other pages and
 * closes the screen from the login page.
 */
class LoginBackClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginBackClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.initTitleBar();
    }
}
