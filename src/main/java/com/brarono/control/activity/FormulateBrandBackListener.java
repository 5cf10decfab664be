/*
 * Click handler that calls finish() on the held FormulateBrandActivity each time its view is
 * clicked.
 */
package com.brarono.control.activity;

import android.view.View;

class FormulateBrandBackListener implements View.OnClickListener {
    final FormulateBrandActivity activity;

    FormulateBrandBackListener(FormulateBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View clickView) {
        activity.finish();
    }
}
