/*
 * Click handler that asks the user to confirm a phone call to the consultant attached to the
 * clicked view, logging the number first.
 */
package com.brarono.control.activity;

import android.util.Log;
import android.view.View;

import com.brarono.model.entity.HouseConsultant;
import com.brarono.tools.AppUtil;

class CallConsultantListener implements View.OnClickListener {

    final HouseTypeActivity activity;

    CallConsultantListener(HouseTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The view's tag must be a HouseConsultant; any other tag makes this cast throw.
        HouseConsultant hc = (HouseConsultant) v.getTag();
        Log.d("HouseTypeActivity", "hc.getPhone()===" + hc.getPhone());
        AppUtil.confirmCall(hc.getPhone(), "", activity);
    }
}
