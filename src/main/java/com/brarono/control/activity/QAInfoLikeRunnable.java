/*
 * Confirms a like with a toast and applies it locally to the answer selected on QAInfoActivity,
 * then refreshes the answer list.
 */
package com.brarono.control.activity;

import android.widget.Toast;

/**
 * 
 * @category 点赞执行体
 *
 */

class QAInfoLikeRunnable implements Runnable {

	/**
	 * 属主
	 */
	final QAInfoActivity activity;

	QAInfoLikeRunnable(QAInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Toast.makeText(activity.getBaseContext(), "赞+1", Toast.LENGTH_SHORT).show();
		// With no selectedAnswer only the toast appears. Otherwise a like count of 4 becomes 5,
		// likeOrTread is set to 1 and the list is redrawn.
		if (activity.selectedAnswer != null) {
			activity.selectedAnswer.setLikeQty(activity.selectedAnswer
					.getLikeQty() + 1);
			activity.selectedAnswer.setLikeOrTread(1);
			activity.answerAdapter.notifyDataSetChanged();
		}
	}

}
