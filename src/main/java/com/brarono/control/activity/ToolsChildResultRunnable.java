/*
 * Reads a JSON reply that has status and message fields and shows the message as a short toast. It
 * closes ToolsChildActivity when the status is 1.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

final class ToolsChildResultRunnable implements Runnable {
	final ToolsChildActivity activity;
	final String json;

	public ToolsChildResultRunnable(final ToolsChildActivity referToolsChildActivity,
			final String json) {
		super();
		this.activity = referToolsChildActivity;
		this.json = json;
	}

	@Override
	public void run() {
		try {

			final JSONObject jsonObject = new JSONObject(this.json);
			// A missing or non-numeric status throws JSONException before any toast, so a bad
			// reply only prints a stack trace.
			final int status = jsonObject.getInt("status");
			Toast.makeText(this.activity.getBaseContext(),
					jsonObject.getString("message"), 0).show();
			// Any status other than 1 leaves the activity open after the toast.
			if (status == 1) {
				this.activity.finish();
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		}

	}
}
