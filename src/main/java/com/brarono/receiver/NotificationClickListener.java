/*
 * Click listener for the push notification dialog's confirm button. It keeps its handler and does
 * nothing, so the button just closes the dialog.
 */
package com.brarono.receiver;

import android.content.DialogInterface;

class NotificationClickListener implements DialogInterface.OnClickListener
{
    final DemoMessageReceiver.NotificationHandler owner;

    NotificationClickListener(DemoMessageReceiver.NotificationHandler p1)
    {
        owner = p1;
    }

    public void onClick(DialogInterface p1, int p2)
    {
    }
}
