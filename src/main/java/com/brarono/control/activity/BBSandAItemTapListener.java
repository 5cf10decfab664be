/*
 * Shows a short toast from BBSandAActivity's base context on each row tap in a ZrcListView,
 * ignoring which row was tapped.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.Toast;

import com.brarono.view.custom.zrclistview.ZrcListView;

class BBSandAItemTapListener implements ZrcListView.OnItemClickListener {
	final BBSandAActivity activity;

	public BBSandAItemTapListener(final BBSandAActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(final ZrcListView parent, final View view,
			final int position, final long id) {
		// A duration of 0 is Toast.LENGTH_SHORT.
		Toast.makeText(this.activity.getBaseContext(), "", 0).show();
	}
}
