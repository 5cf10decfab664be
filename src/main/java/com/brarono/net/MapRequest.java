/*
 * Runs one POST in two steps for RequestTask: onSelected sends params to url and keeps the reply
 * text, then onCancelled reports it to the listener's onAdded. Mode 1 sends a form body; any other
 * value sends JSON. Any exception from the send is reported at once to onRemoved and sets failed,
 * so onCancelled then reports nothing. setListener must be called first, since both outcomes call
 * the listener.
 */
package com.brarono.net;

import android.util.Log;

import com.brarono.model.request.callback.ItemListener;
import com.brarono.model.request.callback.PositionListener;
import com.brarono.net.request.Task;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

public class MapRequest implements PositionListener {

	private String url;
	private int mode = 0;
	private Map<String, Object> params;
	private ItemListener listener;
	private String result;
	private boolean failed = false;

	public MapRequest(String url, Map<String, Object> params) {
		this.url = url;
		this.params = params;
	}

	@Override
	public void onSelected(int type) {
		try {
			Log.i("npw---work", params.toString());
			if (mode == 1) {
				result = HttpClientUtil.postForm(url, params);
			} else {
				result = HttpClientUtil.postJson(url, params);
			}
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			// The failure Task has an empty payload and -4 in place of the 1 used on success, and
			// keeps the type so the listener can tell which request failed.
			Task task = new Task("", -4, type);
			listener.onRemoved(task);
			failed = true;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			Task task = new Task("", -4, type);
			listener.onRemoved(task);
			failed = true;
		} catch (IOException e) {
			e.printStackTrace();
			Task task = new Task("", -4, type);
			listener.onRemoved(task);
			failed = true;
		}catch (Exception e) {
			e.printStackTrace();
			Task task = new Task("", -4, type);
			listener.onRemoved(task);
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
