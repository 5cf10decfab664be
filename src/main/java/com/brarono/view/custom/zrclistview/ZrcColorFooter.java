package com.brarono.view.custom.zrclistview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Load-more footer, shown after the last row while more pages can be loaded. Its text takes the
 * colour the screen gives it.
 */
public class ZrcColorFooter extends TextView {

    public ZrcColorFooter(Context context) {
        super(context);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER);
        loading(false);
    }

    public void setColor(int color) {
        setTextColor(color);
    }

    void loading(boolean loading) {
        setText(loading ? "正在加载..." : "上拉加载更多");
    }
}
