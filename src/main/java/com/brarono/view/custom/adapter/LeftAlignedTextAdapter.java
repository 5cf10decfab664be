/*
 * Shows a list of AdapterItem values as left-aligned black text views, one per item, with its own
 * text and background. getItem returns each item's wrapped value. The list must be non-null,
 * because getCount reads its size directly.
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

public class LeftAlignedTextAdapter extends BaseAdapter {

	private List<? extends AdapterItem> items;
	private Context context;

	public LeftAlignedTextAdapter(List<? extends AdapterItem> items, Context context) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position).getItem();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view keeps its styling, so only a newly built TextView gets colour, size,
		// gravity and padding.
		TextView text = (TextView) convertView;

		if (null == convertView) {
			text = new TextView(context);
			text.setTextColor(Color.BLACK);
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
					.getDimension(R.dimen.listitem_city_textsize));
			text.setGravity(Gravity.LEFT);
			int padding = (int) context.getResources().getDimension(R.dimen.listitem_city_padding);
			// The left padding is twice the dimension: a 10px padding gives 20px on the left and
			// 10px on the other sides.
			text.setPadding(2 * padding, padding, padding, padding);
		}

		text.setText(items.get(position).getText());
		// The background is cleared when the item has none, so a recycled view shows no old one.
		if (items.get(position).getBg() != null) {
			text.setBackgroundDrawable(items.get(position).getBg());
		} else {
			text.setBackgroundDrawable(null);
		}
		return text;
	}

}
