/*
 * Calls ToolsChildActivity.submitFeedback each time the view it is attached to is tapped.
 */
package com.brarono.control.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final ToolsChildActivity activity;

	public RefreshClickListener(final ToolsChildActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.submitFeedback();
	}
}
