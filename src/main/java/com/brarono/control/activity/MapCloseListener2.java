/*
 * Finishes the owning MapActivity when the attached view is clicked, and does nothing more.
 */
package com.brarono.control.activity;

import android.view.View;

class MapCloseListener2 implements View.OnClickListener {
    final MapActivity activity;
    MapCloseListener2(MapActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
