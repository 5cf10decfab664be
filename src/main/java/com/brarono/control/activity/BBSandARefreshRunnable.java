/*
 * Redraws BBSandAActivity's list after watchItems changes. It then calls one of two watchList
 * methods, depending on whether the loaded count has reached watchTotalSize. It touches the
 * adapter, so it must run on the UI thread.
 */
package com.brarono.control.activity;

class BBSandARefreshRunnable implements Runnable {
	final BBSandAActivity activity;

	public BBSandARefreshRunnable(final BBSandAActivity bBSandActivity) {
		super();
		this.activity = bBSandActivity;
	}

	@Override
	public void run() {
		this.activity.watchAdapter.notifyDataSetChanged();
        this.activity.watchList.a("");
		// With 20 items loaded of 20 total, p() runs; with 15 of 20, n() runs.
		if (this.activity.watchItems.size() >= this.activity.watchTotalSize) {
            this.activity.watchList.p();
		} else {
            this.activity.watchList.n();
		}
	}
}
