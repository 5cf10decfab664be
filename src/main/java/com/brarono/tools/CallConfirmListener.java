/*
 * Confirm button of the dialog from AppUtil.confirmCall; it places the call with the trimmed
 * number and optional extension.
 */
package com.brarono.tools;

import android.app.Activity;
import android.content.DialogInterface;

final class CallConfirmListener implements DialogInterface.OnClickListener
{
    final String tel;
    final Activity context;
    final String extension;

    CallConfirmListener(String p1, Activity p2, String p3)
    {
        tel = p1;
        context = p2;
        extension = p3;
    }

   
    public void onClick(DialogInterface p1, int p2)
    {
        // A blank number places no call.
        if (tel != null && !"".equals(tel.trim())) {
				StringBuilder sb = new StringBuilder();
				sb.append(tel.trim());
				if (extension != null && !"".equals(extension.trim())) {
					// The two commas separate the extension: "123 " and " 45" dial "123,,45", and
					// the commas act as dial pauses.
					sb.append(",");
					sb.append(",");
					sb.append(extension.trim());
				}
				AppUtil.callPhone(context, sb.toString());
			}
    }
}
