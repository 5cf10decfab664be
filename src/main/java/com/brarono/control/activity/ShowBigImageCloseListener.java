package com.brarono.control.activity;

import android.view.View;

/**
 * A tap on the picture closes the screen the way back does, so a downloaded picture is still
 * reported to the caller.
 */
class ShowBigImageCloseListener implements View.OnClickListener {
    final ShowBigImage activity;

    ShowBigImageCloseListener(ShowBigImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
