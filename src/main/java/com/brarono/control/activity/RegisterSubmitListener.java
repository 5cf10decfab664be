/*
 * Click handler whose only effect is hiding the industry picker of the activity's stepTwo view.
 */
package com.brarono.control.activity;

import android.view.View;

class RegisterSubmitListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterSubmitListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stepTwo.hideIndustryPicker();
    }
}
