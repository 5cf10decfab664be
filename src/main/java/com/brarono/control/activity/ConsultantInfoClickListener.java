/*
 * Click handler that opens the detail screen for the consultant tagged on the clicked view, along
 * with the current house id. It needs both an app user and a chat-library login; otherwise it
 * opens login and clears the stored user.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMChat;
import com.brarono.model.entity.HouseConsultant;

class ConsultantInfoClickListener implements View.OnClickListener {

    final HouseTypeActivity activity;

    ConsultantInfoClickListener(HouseTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HouseConsultant hc = (HouseConsultant) v.getTag();

        if (SddApplication.getCurrentUser() != null && EMChat.getInstance().isLoggedIn()) {
            Intent intent = new Intent(activity, ConsultantInfoActivity.class);
            // The whole consultant object goes under the "userId" key, so the detail screen must
            // read that key as a HouseConsultant, not as an id.
            intent.putExtra("userId", hc);
            intent.putExtra("houseId", activity.houseModel.getHouseId());
            activity.startActivity(intent);
        } else {
            // 跳转到登录界面
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);

            SddApplication.clearCurrentUser();
        }
    }
}
