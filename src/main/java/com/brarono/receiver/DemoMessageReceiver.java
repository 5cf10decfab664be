/*
 * Receives Xiaomi push callbacks. A pass-through message is forwarded to the application-wide
 * handler to be shown as a dialog, and it may update the current user's house-user value. A
 * command result records the registration id, alias, topic or accepted time window. The nested
 * NotificationHandler turns a "title&&description" string into an alert dialog on the home
 * activity's context. The fields are written only by these callbacks and hold the last known
 * values on this receiver instance.
 */
package com.brarono.receiver;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.brarono.control.activity.HomeActivity;
import com.brarono.control.activity.SddApplication;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小米推送的消息接收器
 */
public class DemoMessageReceiver extends PushMessageReceiver {
    //mResultCode为0说明获取消息成功
    private long mResultCode = -1;
    //命令上传的原因
    private String mReason;
    //命令
    private String mCommand;
    private String mMessage;
    //设备在小米推送的唯一身份标识
    private String mRegId;
    //消息主题
    private String mTopic;
    //别名
    private String mAlias;
    private String mStartTime;
    private String mEndTime;

    /**
     * 接收服务器发送的透传消息
     * 对应业务场景中的消息透传行为，即客户端收到含有特定自定义内容(payload)的通知后把消息内容传递(pass throug)给应用界面
     **/
    @Override
    public void onReceiveMessage(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        // The topic takes priority; the alias is recorded only when the message carries no topic.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        Log.e("DemoMessageReceiver", "onCommandResult is called MiPushMessage= " + message);
        //当消息需要通知用户时 把标题和描述放入消息 交给全局handler处理 具体在NotificationHandler中实现
        Message m = Message.obtain();
        if (message.isNotified()) {
            // For example, title "A" and description "B" give "A&&B", which the handler splits
            // back into dialog title and message.
            m.obj = message.getTitle()+"&&"+message.getDescription();
        }
        SddApplication.getMessageReceiver().sendMessage(m);

        Map<String, String> extra = message.getExtra();
        String customContent = extra.get("custom_content");
        Log.e("DemoMessageReceiver", "onCommandResult message.getExtra()== " + message.getExtra());
        // Messages without a custom_content extra stop here, after the handler message has already
        // been sent.
        if (customContent == null) {
            return;
        }
        try {
            // custom_content must be a JSON object with integer "id" and "type". Malformed text or
            // a missing key throws JSONException, which is only printed.
            JSONObject object = new JSONObject(customContent);
            int id = object.getInt("id");
            int type = object.getInt("type");
            if (type == -1) {
                //如果进入房屋认证类通知 更新currentUser的isHouseUser
                SddApplication.getCurrentUser().setIsHouseUser(id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // These are the first two command arguments, or null when the list is shorter; a
        // one-element list gives cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // A result code of 0 marks success; a failed command leaves the stored values unchanged.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                // accept-time carries the start and end of the window as its two arguments.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }

        Log.d("DemoMessageReceiver", "onCommandResult mRegId= " + mRegId);

        Log.d("DemoMessageReceiver", "onCommandResult  = " + message.toString());
        // This runs after every command result, whatever the command or its outcome.
        MiPushClient.setLocalNotificationType(context, 1);
    }



    /*发送到handler中的消息将在alertDialog中显示
     */
    public static class NotificationHandler extends Handler{
        private Context context;
        public NotificationHandler(Context context){
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
                String s = (String) msg.obj;
            Log.d("DemoMessageReceiver","onCommandResult s = "+s);
            //只有所有信息均不为空的时候才显示
            if (!TextUtils.isEmpty(s)&&s.split("&&").length>1&&HomeActivity.getAppContext()!=null) {
                    // Both dialog listeners do nothing, so pressing the button or cancelling only
                    // closes the dialog.
                    new AlertDialog.Builder(HomeActivity.getAppContext())
                            .setTitle(s.split("&&")[0])
                            .setMessage(s.split("&&")[1]).setPositiveButton("确定", new NotificationClickListener(this))
                            .setOnCancelListener(new NotificationCancelListener(this)).create().show();
            }

        }
    }
}
