/*
 * When run, reaches the owner's indicator through the ProgressNotifier and sets its showing flag
 * to false.
 */
package com.brarono.control.activity;

/**
 * 
 *@category 用于异步地通知隐藏
 *
 */

class DismissRunnable implements Runnable {
	
	/**
	 * 属主
	 */
	final ProgressNotifier host;
	
	DismissRunnable(ProgressNotifier host){
		this.host=host;
	}
	
	@Override
	public void run() {
		this.host.owner.indicator.setShowing(false);
	}

};
