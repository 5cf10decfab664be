/*
 * Holds a text fixed at construction and hands it to the owner's loadPicData when this Runnable is
 * run.
 */
package com.brarono.control.activity;

/**
 * 
 * @category 图集加载执行体
 *         
 */

class PicShowLoadRunnable implements Runnable {

	/**
	 * 属主
	 */
	final PicShowNewActivity activity;
	
	/**
	 * 交给载入处理的文本
	 */
	final String text;
	
	PicShowLoadRunnable(PicShowNewActivity activity,String text){
		this.activity=activity;
		this.text=text;
	}
	
	@Override
	public void run() {
		activity.loadPicData(text);
	}

}
