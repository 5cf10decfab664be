/*
 * Shows a short toast from ToolsChildActivity's base context each time it runs, for posting to the
 * UI thread.
 */
package com.brarono.control.activity;

import android.widget.Toast;

final class ToolsChildNoticeToastRunnable implements Runnable {
	final ToolsChildActivity activity;

	public ToolsChildNoticeToastRunnable(final ToolsChildActivity referToolsChildActivity) {
		this.activity = referToolsChildActivity;
	}

	@Override
	public void run() {
		Toast.makeText(this.activity.getBaseContext(), "", 0).show();
	}
}
