/*
 * Shows a short toast with the activity itself as the context rather than its base context.
 */
package com.brarono.control.activity;

import android.widget.Toast;

final class ToolsChildToastRunnable implements Runnable {
	final ToolsChildActivity activity;

	public ToolsChildToastRunnable(final ToolsChildActivity referToolsChildActivity) {
		this.activity = referToolsChildActivity;
	}

	@Override
	public void run() {
		Toast.makeText(this.activity, "", 0).show();
	}
}
