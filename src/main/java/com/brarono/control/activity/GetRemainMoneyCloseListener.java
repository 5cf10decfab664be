/*
 * Click handler that closes GetRemainMoneyActivity by calling finish, whichever view was clicked.
 */
package com.brarono.control.activity;

import android.view.View;

class GetRemainMoneyCloseListener implements View.OnClickListener {

    final GetRemainMoneyActivity activity;

    GetRemainMoneyCloseListener(GetRemainMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
