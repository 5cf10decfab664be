/*
 * Click handler that asks the user to confirm a phone call to the consultant currently held by the
 * chat activity.
 */
package com.brarono.control.activity;

import android.view.View;

import com.brarono.tools.AppUtil;

class CallJoinConsultantListener implements View.OnClickListener {

    final JoinChatActivity activity;

    CallJoinConsultantListener(JoinChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtil.confirmCall(activity.consultant.getPhone(), "", activity);
    }
}
