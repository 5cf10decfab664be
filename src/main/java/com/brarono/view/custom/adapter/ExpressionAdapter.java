/*
 * Supplies a grid with one square image per drawable name. Each name is looked up as a drawable
 * resource of the app's own package every time its cell is bound.
 */
package com.brarono.view.custom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * Grid of emoji pictures. Each item is a drawable name: an emoji field of SmileUtils, or
 * "delete_expression" for the delete key.
 */
public class ExpressionAdapter extends ArrayAdapter<String> {

    public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = (ImageView) convertView;
        if (image == null) {
            // This is 40 dp turned into pixels, e.g. 80 px at density 2. The size is set only when
            // a new view is made; recycled views keep theirs.
            int size = (int) (40 * getContext().getResources().getDisplayMetrics().density);
            image = new ImageView(getContext());
            image.setLayoutParams(new AbsListView.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        // getIdentifier returns 0 when the package has no drawable by that name. The lookup runs
        // on every bind, including recycled views.
        int resId = getContext().getResources().getIdentifier(getItem(position), "drawable",
                getContext().getPackageName());
        image.setImageResource(resId);
        return image;
    }
}
