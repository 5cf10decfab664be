package com.brarono.view.custom.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brarono.view.custom.adapter.photo.PhotoImageLoader;

/**
 * ImageView for one picture at full size: it is fitted to the view and can be pinched, dragged
 * and double-tapped to zoom. A single tap is a click.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new PhotoImageLoader(this).setScaleType(ScaleType.FIT_CENTER);
    }
}
