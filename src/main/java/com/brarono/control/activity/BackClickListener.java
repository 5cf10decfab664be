/*
 * Forwards a click on whatever view it is set on to the held navigation activity's onBackPressed,
 * so the view acts like the back key.
 */
package com.brarono.control.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final BaiduNaviActivity activity;

    BackClickListener(BaiduNaviActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
