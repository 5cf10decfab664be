package com.brarono.view.custom.zrclistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Base of ZrcListView. Row clicks reach a ZrcListView.b_2 listener with the row's adapter position;
 * the load-more footer is not clickable.
 */
public abstract class ZrcAdapterView extends ListView {

    ZrcListView.b_2 itemClickListener;

    public ZrcAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(ZrcListView.b_2 listener) {
        setOnItemClickListener(listener);
    }

    public void setOnItemClickListener(ZrcListView.b_2 listener) {
        itemClickListener = listener;
        super.setOnItemClickListener(listener == null ? null : new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemClickListener.a((ZrcListView) ZrcAdapterView.this, view, position, id);
            }
        });
    }
}
