/*
 * Shows the server's message as a short toast when the parsed reply has status 1; any other status
 * is ignored without feedback.
 */
package com.brarono.control.fragment;

import android.widget.Toast;

import com.google.gson.Gson;
import com.brarono.net.request.Task;
import com.brarono.model.entity.Response;

class CollectionResultTask implements Runnable {

	CollectionResultTask(HouseInfoFragment fragment, Task request) {
		this.fragment = fragment;
		this.request = request;
	}

	final HouseInfoFragment fragment;
	final Task request;

	@Override
	public void run() {
		Gson gson = new Gson();
		Response<String> result = gson.fromJson(request.getPayload().toString(),
				Response.class);
		// No views or model state change here, whatever the status.
		if (result.status == 1) {
			Toast.makeText(fragment.getActivity(), result.message,
					Toast.LENGTH_SHORT).show();
		}

	}
}
