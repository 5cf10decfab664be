/*
 * Runnable for one TaskEvent: calls onSelected to send the request, then onCancelled to deliver
 * its result, in this order.
 */
package com.brarono.net;

import com.brarono.net.request.TaskEvent;

class RequestTask implements Runnable {
	final TaskEvent request;
	final NetDataInitializer owner;

	RequestTask(NetDataInitializer owner, TaskEvent req) {
		this.owner = owner;
		this.request = req;
	}

	@Override
	public void run() {

		request.getData().onSelected(request.getType());
		request.getData().onCancelled(request.getType());
	}
}
