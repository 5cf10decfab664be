package com.brarono.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * On/off switch: a rounded track with a round knob. A tap slides the knob to the other end on a
 * background thread (SwitchAnimator), fading the "on" colour in or out, and then reports open() or
 * close() to the SlideListener on the main thread (SwitchStateHandler).
 */
public class SlideSwitch extends View {

    public interface SlideListener {
        void open();

        void close();
    }

    private static final int COLOR_ON = 0xFF1976D2;
    private static final int COLOR_OFF = 0xFFCCCCCC;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    SlideListener slideListener;
    boolean isOpen;
    /** Knob position, from minLeft (off) to maxLeft (on). */
    int frontLeft;
    int minLeft;
    int maxLeft;
    int lastLeft;
    /** Opacity of the "on" colour over the track, 0 to 255. */
    int alpha;

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlideListener(SlideListener listener) {
        slideListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        minLeft = 0;
        maxLeft = Math.max(w - h, 1);
        frontLeft = isOpen ? maxLeft : minLeft;
        lastLeft = frontLeft;
        alpha = isOpen ? 255 : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(COLOR_OFF);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(COLOR_ON);
        paint.setAlpha(alpha);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(frontLeft + radius, radius, radius * 0.85f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            moveToDest(!isOpen);
        }
        return true;
    }

    private void moveToDest(boolean turnOn) {
        new Thread(new SwitchAnimator(this, turnOn, new SwitchStateHandler(this))).start();
    }

    /** Redraws from the animating thread. */
    void invalidateView() {
        postInvalidate();
    }
}
