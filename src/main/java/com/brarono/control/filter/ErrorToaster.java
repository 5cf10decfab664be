/*
 * Shows a short toast on the UI thread for a failed task: code -4, marked as a timeout, gets its
 * own message, and any other code gets a general network error message.
 */
package com.brarono.control.filter;

import android.widget.Toast;

import com.brarono.net.request.Task;

class ErrorToaster implements Runnable {

	final CityChooser owner;

	final Task response;

	ErrorToaster(CityChooser owner, Task ts) {
		this.owner = owner;
		this.response = ts;
	}

	@Override
	public void run() {
		switch (response.getCode()) {
		case -4: // timeout
			Toast.makeText(owner.activity.getApplicationContext(), "网络连接超时，请重试",
					Toast.LENGTH_SHORT).show();
		break;
		default:
			Toast.makeText(owner.activity.getApplicationContext(),
					"网络连接出错，请检查你的网络连接或稍后重试",
					Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
