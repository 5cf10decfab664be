package com.brarono.control.fragment;

import com.brarono.control.activity.BaseLoadingActivity;

/**
 * Off the UI thread: gives the refreshed house page a moment to draw, then closes the host's
 * loading dialog.
 */
class HouseInfoRefreshWorker implements Runnable {
	final HouseInfoRefreshTask parent;

	HouseInfoRefreshWorker(HouseInfoRefreshTask parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (parent.fragment.getActivity() instanceof BaseLoadingActivity) {
			((BaseLoadingActivity) parent.fragment.getActivity()).showLoadingDialog(false);
		}
	}
}
