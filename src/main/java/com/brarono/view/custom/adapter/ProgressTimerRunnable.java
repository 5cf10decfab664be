/*
 * Posted to the UI thread on every ProgressTimerTask tick, it shows the progress views with the
 * current percent. A SUCCESS status hides them and stops the timer. A FAIL status hides them,
 * reveals the fail icon, shows a short toast and stops the timer. Any other status leaves the
 * timer running, so the next tick refreshes the percent.
 */
package com.brarono.view.custom.adapter;

import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMMessage;

import jofly.sdd.personal.R;

class ProgressTimerRunnable implements Runnable {
	final ProgressTimerTask task;
	
	ProgressTimerRunnable(ProgressTimerTask adapt) {
		task = adapt;
	}

	@Override
	public void run() {
		task.holder.progressBar.setVisibility(View.VISIBLE);
		task.holder.progressText.setVisibility(View.VISIBLE);
		task.holder.progressText.setText(task.message.progress + "%");

		if (task.message.status == EMMessage.Status.SUCCESS) {
			task.holder.progressBar.setVisibility(View.GONE);
			task.holder.progressText.setVisibility(View.GONE);
			task.timer.cancel();

		} else if (task.message.status == EMMessage.Status.FAIL) {
			task.holder.progressBar.setVisibility(View.GONE);
			task.holder.progressText.setVisibility(View.GONE);
			task.holder.failIcon.setVisibility(View.VISIBLE);
			Toast.makeText(task.adapter.context, task.adapter.context.getString(R.string.send_fail) + task.adapter.context.getString(R.string.connect_failuer_toast),
					0).show();
			task.timer.cancel();
		}
	}
}
