/*
 * Closes ToolsChildActivity when the view it is attached to is tapped.
 */
package com.brarono.control.activity;

import android.view.View;

class ToolsChildFinishListener implements View.OnClickListener {
	final ToolsChildActivity activity;

	public ToolsChildFinishListener(final ToolsChildActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.finish();
	}
}
