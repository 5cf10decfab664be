package com.brarono.view.custom.adapter;

import android.view.View;
import android.widget.Toast;

import jofly.sdd.personal.R;

/**
 * Runnable that marks a row's send as failed: it hides the progress views, shows the fail icon,
 * and shows a short toast built from the send-fail and connection-failure strings.
 */
class SendFailedTask implements Runnable {
	final ChatRowHolder holder;
	SendFailedTask(ChatRowHolder hold) {
		holder = hold;
	}
	@Override
	public void run() {
		// 强制设置进度不显示
		holder.viewHolder.progressBar.setVisibility(View.GONE);
		holder.viewHolder.progressText.setVisibility(View.GONE);
		holder.viewHolder.failIcon.setVisibility(View.VISIBLE);
		Toast.makeText(holder.adapter.context, holder.adapter.context.getString(R.string.send_fail) + holder.adapter.context.getString(R.string.connect_failuer_toast),
				0).show();
	}
}
