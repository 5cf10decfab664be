/*
 * Fetches url with HttpUtil.fetch in onSelected and hands the reply text to the listener's onAdded
 * in onCancelled, with the same two-step contract as MapRequest.
 */
package com.brarono.net;

import com.brarono.model.request.callback.ItemListener;
import com.brarono.model.request.callback.PositionListener;
import com.brarono.net.request.Task;
import com.brarono.tools.HttpUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.apache.http.client.ClientProtocolException;

public class TextRequest implements PositionListener {
	private String url;
	private ItemListener listener;
	private String result;
	private boolean failed = false;

	public TextRequest(String url) {
		this.url = url;
	}

	@Override
	public void onSelected(int type) {
		try {
			// Only the three I/O exceptions are caught here; any other exception from fetch leaves
			// onSelected without telling the listener.
			result = HttpUtil.fetch(url);
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			Task task = new Task("", -4, type);
			listener.onRemoved(task);
			// Setting failed stops onCancelled from also reporting success.
			failed = true;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			listener.onRemoved(new Task("", -4, type));
			failed = true;
		} catch (IOException e) {
			e.printStackTrace();
			listener.onRemoved(new Task("", -4, type));
			failed = true;
		}

	}

	@Override
	public void onCancelled(int type) {
		if (!failed) {
			Task task = new Task(result, 1, type);
			listener.onAdded(task);
		}
	}

	public void setListener(ItemListener listener) {
		this.listener = listener;
	}
}
