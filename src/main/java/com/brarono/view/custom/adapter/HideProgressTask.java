/*
 * Runnable that hides the progress bar and the percent text of the row behind the given chat row
 * holder.
 */
package com.brarono.view.custom.adapter;

import android.view.View;

class HideProgressTask implements Runnable {
	final ChatRowHolder holder;
	
	HideProgressTask(ChatRowHolder hold) {
		holder = hold;
	}

	@Override
	public void run() {
		holder.viewHolder.progressBar.setVisibility(View.GONE);
		holder.viewHolder.progressText.setVisibility(View.GONE);
	}
}
