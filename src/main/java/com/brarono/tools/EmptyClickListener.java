/*
 * A click listener that does nothing, so its dialog button only closes the dialog.
 */
package com.brarono.tools;

import android.content.DialogInterface;

final class EmptyClickListener implements DialogInterface.OnClickListener
{

    public void onClick(DialogInterface p1, int p2)
    {
    }
}
