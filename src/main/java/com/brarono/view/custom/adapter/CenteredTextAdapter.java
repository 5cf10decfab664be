/*
 * Shows a list of AdapterItem values as centred black text views, one per item. getItem returns
 * each item's wrapped value, and getView shows the item's text and background. A null list counts
 * as empty.
 */
package com.brarono.view.custom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarono.view.custom.adapter.item.AdapterItem;

import java.util.List;

import jofly.sdd.personal.R;

public class CenteredTextAdapter extends BaseAdapter {

	private List<? extends AdapterItem> items;
	private Context context;

	public CenteredTextAdapter(List<? extends AdapterItem> items, Context context) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position).getItem();
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when items are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as it is, so colour, size, gravity and padding are set only
		// when a new TextView is built.
		TextView text = (TextView) convertView;

		if (null == convertView) {
			text = new TextView(context);
			text.setTextColor(Color.BLACK);
			// getDimension already returns pixels, so the unit is COMPLEX_UNIT_PX to avoid scaling
			// the size a second time.
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
					.getDimension(R.dimen.listitem_city_textsize));
			text.setGravity(Gravity.CENTER);
			int padding = (int) context.getResources().getDimension(R.dimen.listitem_city_padding);
			text.setPadding(padding, padding, padding, padding);
		}
		text.setText(items.get(position).getText());
		// The item's background is used when it has one. Otherwise the background is cleared.
		if (items.get(position).getBg() != null) {
			text.setBackgroundDrawable(items.get(position).getBg());
		} else {
			text.setBackgroundDrawable(null);
		}
		return text;
	}

}
