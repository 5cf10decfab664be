/*
 * Cancel listener for the push notification dialog. It keeps its handler and does nothing on
 * cancel, so cancelling just closes the dialog.
 */
package com.brarono.receiver;

import android.content.DialogInterface;

class NotificationCancelListener implements DialogInterface.OnCancelListener
{
    final DemoMessageReceiver.NotificationHandler owner;

    NotificationCancelListener(DemoMessageReceiver.NotificationHandler p1)
    {
        owner = p1;
    }

    public void onCancel(DialogInterface p1)
    {
    }
}
