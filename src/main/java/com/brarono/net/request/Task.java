package com.brarono.net.request;

/**
 * Holds the result data of a task for its listeners.
 *
 */
public class Task {
	// when the task was created
	private long timestamp = System.currentTimeMillis();

	private int code;
	private int kind;
	private Object payload;
	

	public Task(Object payload, int code, int kind) {
		this.payload = payload;
		this.code = code;
		this.kind = kind;
	}

	public Object getPayload() {
		return this.payload;
	}

	/**
	 * Returns the specific code for the current task.
	 */
	public int getCode() {
		return this.code;
	}
	
	public int getKind(){
		return this.kind;
	}
}
