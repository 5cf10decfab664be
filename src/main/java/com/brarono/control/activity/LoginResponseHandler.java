/*
 * Handles a login reply given as JSON text, always toasting the server message. On status 1, it
 * sets SddApplication.debugEnabled and HouseDataHolder.changed, parses the reply with Gson and
 * stores its data as the current user. It then starts a chat SDK login with the user id and the
 * MD5Util.md5 value of loginPassword and finishes the activity. ChatLoginCallback later reports
 * that chat login back on the UI thread.
 */
package com.brarono.control.activity;

import android.util.Log;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;
import com.brarono.model.data.HouseDataHolder;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.UserEntity;
import com.brarono.tools.MD5Util;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆成功后，关闭界面，并登陆环信服务端
 */

class LoginResponseHandler implements Runnable {
    final LoginActivity activity;
    final String json;
    LoginResponseHandler(LoginActivity activity,String json){
        this.activity = activity;
        this.json = json;
    }
    @Override
    public void run() {
        try  {
            JSONObject jsonObject = new JSONObject(json);
            String message = jsonObject.getString("message");
            int status = jsonObject.getInt("status");
            Toast.makeText(activity
                    .getBaseContext(), message, Toast.LENGTH_SHORT).show();
            if (status == 1) {
                SddApplication.debugEnabled= true;
                HouseDataHolder.changed = true;
                Type type = new UserResponseType(this).getType();
                Gson gson = new Gson();
                Response<UserEntity> response = gson.fromJson(
                        json, type);
                if(response != null){
                    Log.d("LoginActivity","user1==="+response.data);

                    SddApplication.setCurrentUser(response.data);

                    Log.d("LoginActivity","user2==="+SddApplication.getCurrentUser());
                    // The empty-string prefix gives the id's text form; for example, 42 becomes
                    // "42".
                    final String userId = "" + SddApplication.getCurrentUser().getUserId();
                    String pwd = MD5Util.md5(activity.loginPassword.getText().toString());
                    Log.d("LoginActivity","id=="+userId);
                    // A chat login exception is only printed, so the finish below still runs.
                    try{
                        EMChatManager.getInstance().login(userId, pwd, new ChatLoginCallback(this,userId,pwd));
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
                // This runs for every status 1 reply, even when Gson returned null and no user was
                // stored.
                activity.finish();
            }
        } catch (JSONException e) {
            // A reply missing message or status ends here: the exception text is toasted and the
            // activity stays open.
            e.printStackTrace();
            Toast.makeText(activity.getBaseContext(),
                    e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
