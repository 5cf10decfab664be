/*
 * Handles a login reply given as JSON text. It always toasts the server message, and on status 1
 * it parses the reply with Gson, makes its data the current user, starts a chat SDK login and
 * finishes the activity. The chat login uses the user id and the MD5Util.md5 value of the
 * registerPassword1 field, and its outcome arrives later through AlternateChatLoginCallback.
 */
package com.brarono.control.activity;

import android.util.Log;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.UserEntity;
import com.brarono.tools.MD5Util;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 成功后，登陆环信服务端并关闭界面
 */

class AlternateLoginHandler implements Runnable {
    final LoginActivity activity;
    final String json;
    AlternateLoginHandler(LoginActivity activity,String json){
        this.activity = activity;
        this.json = json;
    }
    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String message = jsonObject.getString("message");
            int status = jsonObject.getInt("status");
            // The toast shows for every status, so a refused login keeps the screen open and shows
            // the server's own text.
            Toast.makeText(activity
                    .getBaseContext(), message,
                    Toast.LENGTH_SHORT).show();
            if (status == 1) {
                Type type = new AlternateUserResponseType(this).getType();
                Gson gson = new Gson();
                Response<UserEntity> response = gson.fromJson(
                        json, type);
                if (response != null) {
                    Log.d("LoginActivity", "user1===" + response.data);
                    SddApplication.setCurrentUser(response.data);

                    Log.d("LoginActivity", "user2==="
                            + SddApplication.getCurrentUser());

                    // Adding the id to an empty string gives its text form; for example, 42
                    // becomes "42", which login accepts as a String.
                    final String userId = ""
                            + SddApplication.getCurrentUser().getUserId();
                    String pwd = MD5Util.md5(activity.registerPassword1.getText()
                            .toString());
                    Log.d("LoginActivity", "id==" + userId);
                    // Exceptions from the chat login call are only printed, so the finish below
                    // still runs.
                    try {
                        EMChatManager.getInstance().login(userId, pwd,
                                new AlternateChatLoginCallback(this,userId,pwd));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // This runs for any status 1 reply, even when Gson returned null and no user was
                // set.
                activity.finish();
            }

        } catch (JSONException e) {
            // A reply without a message or status field ends here: the exception text is toasted
            // and the activity stays open.
            e.printStackTrace();
            Toast.makeText(activity
                            .getBaseContext(), e.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
