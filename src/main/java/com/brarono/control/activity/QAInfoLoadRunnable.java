/*
 * Defers QAInfoActivity.initDialogs until whatever executes this Runnable runs it.
 */
package com.brarono.control.activity;

/**
 * 
 * @category 多线程UI载入配合执行体
 *
 */

class QAInfoLoadRunnable implements Runnable {
	
	/**
	 * 属主
	 */
	final QAInfoActivity activity;
	
	QAInfoLoadRunnable(QAInfoActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void run() {
		activity.initDialogs();
	}

}
