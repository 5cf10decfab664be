/*
 * Runnable that writes a percent into the row's progress text, e.g. 42 becomes "42%".
 */
package com.brarono.view.custom.adapter;

class ProgressTextTask implements Runnable {
	final ChatRowHolder holder;
	final int percent;
	
	ProgressTextTask(ChatRowHolder hold,int value) {
		holder = hold;
		percent=value;
	}

	@Override
	public void run() {
		holder.viewHolder.progressText.setText(percent + "%");
	}
}
