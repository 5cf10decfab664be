/*
 * A background thread that posts code 1 to AppUpdater's handler; UpdateHandler treats this as
 * success and goes on to install.
 */
package com.brarono.tools;

import android.os.Message;

class DownloadCompleteThread extends Thread
{
    final AppUpdater owner;

    DownloadCompleteThread(AppUpdater p1)
    {
        super();
        owner = p1;
    }

    public void run()
    {
        Message msg = owner.handler.obtainMessage();
            msg.what = 1;
            owner.handler.sendMessage(msg);
    }
}
