/*
 * Builds recommended-app rows in code and fills them from a list of RecommendAppEntity, loading
 * each logo through the ImageLoader passed in. A new row is made only when the list has no view to
 * recycle. The row's child views are kept in its tag, so rebinding a recycled row needs no view
 * lookups.
 */
package com.brarono.view.custom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarono.model.entity.RecommendAppEntity;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.ImageLoader;

import java.util.List;

/**
 * Recommended apps: logo, name and short description per row. The list is kept by reference, so
 * items the screen adds show after notifyDataSetChanged.
 */
public class RecommendAppAdapter extends BaseAdapter {

    private final List<RecommendAppEntity> apps;
    private final Context context;
    private final ImageLoader imageLoader;

    public RecommendAppAdapter(List<RecommendAppEntity> apps, Context context, ImageLoader imageLoader) {
        this.apps = apps;
        this.context = context;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the position and not the app when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowViews row;
        if (convertView == null) {
            // Sizes are in dp: at density 3, pad is 30 px and the logo is 144 px square.
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (10 * density);
            int logoSize = (int) (48 * density);
            LinearLayout layout = new LinearLayout(context);
            layout.setPadding(pad, pad, pad, pad);
            row = new RowViews();
            row.logo = new CubeImageView(context);
            layout.addView(row.logo, new LinearLayout.LayoutParams(logoSize, logoSize));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(pad, 0, 0, 0);
            row.title = new TextView(context);
            row.title.setTextSize(16);
            row.content = new TextView(context);
            row.content.setTextSize(13);
            texts.addView(row.title);
            texts.addView(row.content);
            // Zero width with weight 1 lets the text column take whatever width is left beside the
            // logo.
            layout.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            // The tag is the only link from a recycled row back to its child views; the else
            // branch reads it back.
            layout.setTag(row);
            convertView = layout;
        } else {
            row = (RowViews) convertView.getTag();
        }
        RecommendAppEntity app = apps.get(position);
        // All three fields are set on every bind, recycled or not, so a recycled row takes the
        // content of its new position.
        row.logo.loadImage(imageLoader, app.getAppPicUrl());
        row.title.setText(app.getAppTitle());
        row.content.setText(app.getAppContent());
        return convertView;
    }

    private static class RowViews {
        CubeImageView logo;
        TextView title;
        TextView content;
    }
}
