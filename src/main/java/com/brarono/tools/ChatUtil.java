/*
 * Chat screen helpers: checking network and external storage, and turning a chat message into a
 * one-line summary from string resources according to its type.
 */
package com.brarono.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import jofly.sdd.personal.R;

public class ChatUtil {
	/**
	 * 检测设备是否支持网络连接
	 */
    public static boolean isNetworkAvailable(final Context context) {
        // A null context or no active network gives false.
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    /**
     * 检测设备sd卡是否可用
     */
    public static boolean isSdCardMounted() {
        String state = Environment.getExternalStorageState();
        // Only fully mounted storage counts; read-only media gives false.
        return state.equals(Environment.MEDIA_MOUNTED);
    }
    
    public static String getMessageSummary(EMMessage message,Context context){
    	switch (message.getType()) {
		case LOCATION: // 位置消息
            // Received locations put the sender id into the location_recv format; sent ones use
            // the fixed prefix.
            if (message.direct == EMMessage.Direct.RECEIVE) {
                return String.format(getString2(context, R.string.location_recv), message.getFrom());
            } else {
                return getString2(context, R.string.location_prefix);
            }
		case IMAGE:
			return getString2(context, R.string.picture);
		case VOICE:
			return getString2(context, R.string.voice);
		case VIDEO:
			return getString2(context, R.string.video);
		case TXT:
			// Text flagged is_voice_call (false when the attribute is absent) gets the voice-call
			// label before its text.
			if (!message.getBooleanAttribute(
					"is_voice_call", false)) {
				TextMessageBody txtBody = (TextMessageBody) message
						.getBody();
				return txtBody.getMessage();
			} else {
				TextMessageBody txtBody = (TextMessageBody) message
						.getBody();
				return getString2(context, R.string.voice_call) + txtBody.getMessage();
			}
		case FILE:
			return getString2(context, R.string.file);
		default:
			// Unhandled types print to stderr and give an empty summary.
			System.err.println("error, unknow type");
			return "";
		}
    }
    
    static String getString2(Context context, int resId) {
		return context.getResources().getString(resId);
	}
}
