/*
 * Reports a successful adopt on QAInfoActivity. It shows a toast and dismisses adoptDialog, which
 * must not be null when this runs.
 */
package com.brarono.control.activity;

import android.widget.Toast;

/**
 * 
 * @category 处理采纳的UI配合操作
 *
 */

class QAInfoAdoptRunnable implements Runnable {
	
	/**
	 * 属主
	 */
	final QAInfoActivity activity;
	
	QAInfoAdoptRunnable(QAInfoActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void run() {
		Toast.makeText(activity.getBaseContext(), "采纳成功",
				Toast.LENGTH_SHORT).show();
		activity.adoptDialog.dismiss();
	}

}
