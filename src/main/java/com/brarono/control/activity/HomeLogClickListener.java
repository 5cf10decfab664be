/*
 * Click handler for HomeActivity that only writes the clicked view's id to the debug log under the
 * HomeActivity tag.
 */
package com.brarono.control.activity;

import android.util.Log;
import android.view.View;

class HomeLogClickListener implements View.OnClickListener {

   final HomeActivity activity;

    HomeLogClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d("HomeActivity", "id==" + v.getId());
    }
}
