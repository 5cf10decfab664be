/*
 * Pairs a numeric request type with its listener for TaskQueue; the search watcher uses type 1368
 * with a MapRequest.
 */
package com.brarono.net.request;

import com.brarono.model.request.callback.PositionListener;

public class TaskEvent {

	private int type = 0;
	private PositionListener data; 
	public TaskEvent(int type, PositionListener data) {
		this.type = type;
		this.data = data;
	}
	public int getType() {
		return type;
	}
	public PositionListener getData(){
		return data;
	}
}
