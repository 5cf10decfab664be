/*
 * Handles the end of the update download on the handler's thread. Code 2 closes the progress
 * dialog and shows a failure toast; any other code closes it and calls installApk, which still
 * checks the signature.
 */
package com.brarono.tools;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

class UpdateHandler extends Handler
{
    final AppUpdater owner;

    UpdateHandler(AppUpdater p1)
    {
        super();
        owner = p1;
    }

    public void handleMessage(Message m)
    {
        super.handleMessage(m);
        Log.d("AppUpdateUtil", "msg.what == " + m.what);
		if (m != null && m.what == 2) {// 有异常消息并且消息代码为2时，提示用户异常
			owner.progressDialog.cancel();
			Toast.makeText(owner.context, "下载失败", Toast.LENGTH_LONG).show();
		}
		else {
			owner.progressDialog.cancel();
			owner.installApk();
		}
    }
}
