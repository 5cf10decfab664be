/*
 * Click handler that tells the activity held by the given HouseAppointTimeF1 to show step 2 on
 * every click.
 */
package com.brarono.control.fragment;

import android.view.View;

class AppointTimeClickListener implements View.OnClickListener {
    private final HouseAppointTimeF1 appointFragment;

    AppointTimeClickListener(HouseAppointTimeF1 f) {
        appointFragment = f;
    }

    @Override
    public void onClick(View view) {
        appointFragment.activity.showStep(2);
    }

}
