/*
 * Finishes the owning MapActivity2 when the attached view is clicked; it holds no other state.
 */
package com.brarono.control.activity;

import android.view.View;

class MapActivity2CloseListener implements View.OnClickListener {
    final MapActivity2 activity;
    MapActivity2CloseListener(MapActivity2 activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
