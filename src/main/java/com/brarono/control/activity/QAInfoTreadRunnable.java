/*
 * Confirms a tread with a toast and applies it locally to the selected answer, then refreshes the
 * answer list.
 */
package com.brarono.control.activity;

import android.widget.Toast;

/**
 * 
 * @category 踩动作完成通知
 *
 */

class QAInfoTreadRunnable implements Runnable {

	/**
	 * 属主
	 */
	final QAInfoActivity activity;

	QAInfoTreadRunnable(QAInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Toast.makeText(activity.getBaseContext(), "踩+1", Toast.LENGTH_SHORT)
				.show();
		// A tread count of 2 becomes 3 and likeOrTread is set to 0. Unlike the like path, the list
		// refresh below runs even when no answer is selected.
		if (activity.selectedAnswer != null) {
			activity.selectedAnswer.setTreadQty(activity.selectedAnswer
					.getTreadQty() + 1);
			activity.selectedAnswer.setLikeOrTread(0);
		}
		activity.answerAdapter.notifyDataSetChanged();
	}

}
