package com.brarono.control.activity;

/**
 * Redraws the activity list after a page arrives; once all activityTotalSize items are held,
 * load-more is turned off.
 */
class LoadCompleteTask implements Runnable {
	final BBSandAActivity activity;

	LoadCompleteTask(BBSandAActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.activityAdapter.notifyDataSetChanged();
		this.activity.activityList.a("");
		if (this.activity.activityItems.size() >= this.activity.activityTotalSize) {
			this.activity.activityList.p();
		} else {
			this.activity.activityList.n();
		}
	}
}
