/*
 * Shows a short toast from ToolsChildActivity's base context when run, so background code can post
 * it to the UI thread.
 */
package com.brarono.control.activity;

import android.widget.Toast;

final class ToolsChildBlankToastRunnable implements Runnable {
	final ToolsChildActivity activity;

	public ToolsChildBlankToastRunnable(final ToolsChildActivity referToolsChildActivity) {
		super();
		this.activity = referToolsChildActivity;
	}

	@Override
	public void run() {
		Toast.makeText(this.activity.getBaseContext(), "", 0).show();
	}
}
