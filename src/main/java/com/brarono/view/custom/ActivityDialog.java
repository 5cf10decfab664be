package com.brarono.view.custom;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog in the given style that starts with the given layout as its content; a caller may set
 * other content afterwards.
 */
public class ActivityDialog extends Dialog {

    public ActivityDialog(Context context, int layout, int style) {
        super(context, style);
        setContentView(layout);
    }
}
