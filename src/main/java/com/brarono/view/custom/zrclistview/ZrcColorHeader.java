package com.brarono.view.custom.zrclistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Pull-down refresh header. ZrcListView draws it above the rows while they are pulled down. The
 * text takes the primary colour; a bar along the bottom, as wide as the pull has come towards the
 * refresh point, takes the secondary (arrow) colour.
 */
public class ZrcColorHeader extends TextView {

    private final Paint barPaint = new Paint();
    private float progress;

    public ZrcColorHeader(Context context) {
        super(context);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER);
        // Drawn by the list without being one of its children, so it carries its own layout params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        barPaint.setColor(getCurrentTextColor());
        pull(0);
    }

    public void setPrimaryColor(int color) {
        setTextColor(color);
    }

    public void setSecondaryColor(int color) {
        setArrowColor(color);
    }

    public void setArrowColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    /** fraction is the pull distance over the header height; 1 or more releases into a refresh. */
    void pull(float fraction) {
        progress = Math.min(fraction, 1f);
        setText(fraction >= 1f ? "松开刷新" : "下拉刷新");
    }

    void refreshing() {
        progress = 1f;
        setText("正在刷新...");
    }

    void done(String message) {
        progress = 0;
        setText(message);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float barHeight = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(0, getHeight() - barHeight, getWidth() * progress, getHeight(), barPaint);
    }
}
