/*
 * Runs after a report succeeds. It dismisses reportDialog first and then shows a confirming toast
 * on QAInfoActivity.
 */
package com.brarono.control.activity;

import android.widget.Toast;

/**
 * 
 * @category 举报成功提示框的内UI事件处理
 *
 */

class QAInfoReportSuccessRunnable implements Runnable {
	
	/**
	 * 属主
	 */
	final QAInfoActivity activity;
	
	QAInfoReportSuccessRunnable(QAInfoActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void run() {
		activity.reportDialog.dismiss();
		Toast.makeText(activity.getBaseContext(), "举报成功", Toast.LENGTH_SHORT).show();
	}

}
