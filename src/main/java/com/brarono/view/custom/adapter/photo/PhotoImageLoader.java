/*
 * Turns touch events on one ImageView into a zoom matrix. Every touch goes to a scale detector and
 * then a gesture detector. Pinches and double taps call zoomBy, and drags shift the zoom matrix.
 * Whenever apply runs, the view's matrix is the fitted base matrix followed by the zoom matrix.
 * The first zoom switches the view to matrix mode and reset puts back the kept scale type, while
 * setZoomed tells the callback only when the zoomed flag changes.
 */
package com.brarono.view.custom.adapter.photo;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView's picture zoomable: pinch to zoom (up to 4 times), drag while zoomed, double
 * tap to zoom in or back out. A single tap is passed on as a click. Unzoomed, the view shows the
 * picture with its own scale type. The callback hears when zooming in starts (detail hidden) and
 * when the picture is back to its normal size (detail shown).
 */
public class PhotoImageLoader implements View.OnTouchListener {

    public interface PhotoCallback {
        void onDetailShown();

        void onDetailHidden();
    }

    /**
     * Upper bound on scale, relative to the fitted size.
     */
    private static final float MAX_SCALE = 4f;

    private final ImageView imageView;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Maps the picture's intrinsic size onto the view, centred; it is filled by fitPicture.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Holds the pinch, double-tap and drag changes, applied after baseMatrix.
     */
    private final Matrix zoomMatrix = new Matrix();
    private ImageView.ScaleType scaleType;
    private PhotoCallback callback;
    /**
     * Zoom relative to the fitted picture. It is 1 when unzoomed, and while zoomed it stays above
     * 1 and at most MAX_SCALE.
     */
    private float scale = 1f;
    private boolean zoomed;

    public PhotoImageLoader(ImageView view) {
        imageView = view;
        // Kept so that reset can restore it after matrix mode.
        scaleType = view.getScaleType();
        scaleDetector = new ScaleGestureDetector(view.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                        return true;
                    }
                });
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector go on to report scrolls and taps
                // for the same gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (zoomed) {
                    // The scroll distances point opposite to the finger's movement, so negating
                    // them makes the picture follow the finger.
                    zoomMatrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoomed) {
                    reset();
                } else {
                    // Doubles the scale from 1 to 2 around the tap point; a second double tap
                    // resets.
                    zoomBy(2f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // onSingleTapConfirmed comes only after the double-tap window has passed, so a
                // double tap does not also click.
                imageView.performClick();
                return true;
            }
        });
        view.setOnTouchListener(this);
    }

    /** The scale type used while the picture is not zoomed. */
    public void setScaleType(ImageView.ScaleType type) {
        scaleType = type;
        // Also drops any zoom, so the unzoomed view shows the new scale type at once.
        reset();
    }

    public void setCallback(PhotoCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true for every event keeps the whole gesture here.
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Zooming in from unzoomed needs a fitted base first. With no picture, or no size yet, the
        // gesture is ignored.
        if (!zoomed && !fitPicture()) {
            return;
        }
        // Example: scale 3 and factor 1.5 give 4.5, which is capped at 4. A pinch back to 1 or
        // below resets instead of shrinking under the fitted size.
        float target = Math.min(scale * factor, MAX_SCALE);
        if (target <= 1f) {
            reset();
            return;
        }
        // Only the step from the current scale is applied, e.g. going from 2 to 4 is a postScale
        // of 2 around the focus point.
        zoomMatrix.postScale(target / scale, target / scale, focusX, focusY);
        scale = target;
        apply();
        setZoomed(true);
    }

    /** Switches the view to a matrix that fits the picture, as a start for zooming. */
    private boolean fitPicture() {
        Drawable d = imageView.getDrawable();
        // With a zero size, the fit from picture to view cannot be computed, so zooming waits
        // until both the picture and the view have a size.
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0
                || imageView.getWidth() == 0 || imageView.getHeight() == 0) {
            return false;
        }
        baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
        zoomMatrix.reset();
        scale = 1f;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        return true;
    }

    private void apply() {
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(zoomMatrix);
        imageView.setImageMatrix(m);
    }

    private void reset() {
        zoomMatrix.reset();
        scale = 1f;
        imageView.setScaleType(scaleType);
        setZoomed(false);
    }

    private void setZoomed(boolean zoomed) {
        // Only real changes notify, so a series of zoom steps calls onDetailHidden once.
        if (this.zoomed != zoomed) {
            this.zoomed = zoomed;
            if (callback != null) {
                if (zoomed) {
                    callback.onDetailHidden();
                } else {
                    callback.onDetailShown();
                }
            }
        }
    }
}
