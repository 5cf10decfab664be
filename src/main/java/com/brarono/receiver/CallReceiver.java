/*
 * Receives an incoming-call broadcast. When the chat SDK reports a logged-in user, it reads the
 * caller and call type extras and logs the call.
 */
package com.brarono.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.util.EMLog;
import com.brarono.control.SdkHelper;

public class CallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// While no user is logged in, the broadcast is ignored entirely.
		if (!SdkHelper.getInstance().isLoggedIn() ) {
			return;
		}
		String from = intent.getStringExtra("from");
		String type = intent.getStringExtra("type");
		// Any type other than "video", including a missing extra, falls into the audio branch.
		if("video".equals(type)){//视频通话
			
		}else{//音频通话
		}
		EMLog.d("CallReceiver", "app received a incoming call");
		
	}

}
