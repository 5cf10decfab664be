/*
 * Confirm-button handler for JoinSuccessDialog: it dismisses the dialog, then finishes the
 * dialog's activity only when closeOnDismiss is 0.
 */
package com.brarono.view.custom;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    final JoinSuccessDialog	dialog;

    DialogDismissClickListener(JoinSuccessDialog joinDialog) {
        dialog = joinDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.closeOnDismiss == 0) {
            dialog.activity.finish();
        }
    }
}
