/*
 * Click handler on the apply-success screen that starts two screens one after the other: first the
 * general board list, then the user's own list.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

class BBSApplyNavListener implements View.OnClickListener {

    final BBSApplySuccessActivity activity;

    BBSApplyNavListener(BBSApplySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getBaseContext(), BBSandAActivity.class);
        activity.startActivity(intent);
        Intent myBbsIntent = new Intent(activity.getBaseContext(), MyBBSandAActivity.class);
        activity.startActivity(myBbsIntent);
    }
}
