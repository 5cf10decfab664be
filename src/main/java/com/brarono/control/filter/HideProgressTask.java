/*
 * Hides the chooser's container; once it is GONE, startLocating can run again.
 */
package com.brarono.control.filter;

import android.view.View;

class HideProgressTask implements Runnable {

	final CityChooser owner;

	HideProgressTask(CityChooser owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.container.setVisibility(View.GONE);
	}
}
