/*
 * Click handler that opens a chat with the consultant tagged on the clicked view. Without a
 * logged-in user, it opens login instead.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMChat;
import com.brarono.model.entity.HouseConsultant;

class ChatConsultantListener implements View.OnClickListener {

    final HouseTypeActivity activity;

    ChatConsultantListener(HouseTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HouseConsultant hc = (HouseConsultant) v.getTag();

        // Both checks must pass; an app user without a live chat-library login is sent to login.
        if (SddApplication.getCurrentUser() != null && EMChat.getInstance().isLoggedIn()) {
            Intent intent = new Intent(activity, ChatActivity.class);
            // The numeric id is sent as a string, made by joining it with an empty string.
            intent.putExtra("userId", hc.getUserId() + "");
            intent.putExtra("userName", hc.getRealName());
            intent.putExtra("userIcon", hc.getIcon());
            activity.startActivity(intent);
        } else {
            // 跳转到登录界面
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);

            // The stored user is cleared after login is started, so no half-logged-in state is
            // kept.
            SddApplication.clearCurrentUser();
        }
    }
}
