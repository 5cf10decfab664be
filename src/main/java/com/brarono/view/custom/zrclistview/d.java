package com.brarono.view.custom.zrclistview;

import android.content.Context;

/**
 * The load-more footer under the short name some screens use: a(int) sets its colour.
 */
public class d extends ZrcColorFooter {

    public d(Context context) {
        super(context);
    }

    public void a(int color) {
        setColor(color);
    }
}
