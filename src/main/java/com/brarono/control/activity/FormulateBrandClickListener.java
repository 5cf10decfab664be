/*
 * Click handler for FormulateBrandActivity that clears the selection held by the activity's
 * moreLayout, whichever view was clicked.
 */
package com.brarono.control.activity;

import android.view.View;

class FormulateBrandClickListener implements View.OnClickListener {

    final FormulateBrandActivity activity;

    FormulateBrandClickListener(FormulateBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.moreLayout.clearSelection();
    }
}
