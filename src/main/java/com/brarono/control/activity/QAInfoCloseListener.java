/*
 * Finishes QAInfoActivity on any click of its view. Nothing is saved and no result is set before
 * it closes.
 */
package com.brarono.control.activity;

import android.view.View;

/**
 * 
 * @category 关闭按钮点击事件监听管理器
 *
 */

/*
 * 关闭按钮直接返回上层
 */
class QAInfoCloseListener implements View.OnClickListener {
	
	/**
	 * 属主
	 */
	final QAInfoActivity activity;
	
	QAInfoCloseListener(QAInfoActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
