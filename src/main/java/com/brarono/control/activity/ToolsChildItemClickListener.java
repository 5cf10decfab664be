/*
 * Forwards a row tap to ToolsChildActivity.openHouseDetail with the list, the tapped view and its
 * position. The row id is not used.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.AdapterView;

class ToolsChildItemClickListener implements AdapterView.OnItemClickListener {
	final ToolsChildActivity activity;

	public ToolsChildItemClickListener(final ToolsChildActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View v,
			final int position, final long id) {
		this.activity.openHouseDetail(parent, v, position);
	}

}
