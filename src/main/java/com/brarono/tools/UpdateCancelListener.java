/*
 * The "暂不更新" button of the update dialog; it does nothing, so the dialog closes and no download
 * starts.
 */
package com.brarono.tools;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener
{
    final AppUpdater owner;

    UpdateCancelListener(AppUpdater p1)
    {
        owner = p1;
    }

    public void onClick(DialogInterface p1, int p2)
    {
    }
}
