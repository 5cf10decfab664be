package com.brarono.view.custom.zrclistview;

import android.content.Context;

/**
 * The refresh header under the short name some screens use: a(int) sets the text colour and
 * b(int) the bar colour.
 */
public class e extends ZrcColorHeader {

    public e(Context context) {
        super(context);
    }

    public void a(int color) {
        setPrimaryColor(color);
    }

    public void b(int color) {
        setSecondaryColor(color);
    }
}
