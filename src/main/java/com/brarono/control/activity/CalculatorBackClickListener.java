/*
 * Click listener that routes the on-screen back button through CalculatorActivity.onKeyDown.
 */
package com.brarono.control.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * 还款计算器界面返回按钮的点击事件实现类
 * 
 */
class CalculatorBackClickListener implements View.OnClickListener {
	final CalculatorActivity activity;
	CalculatorBackClickListener(CalculatorActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The event argument is null, so onKeyDown must act on the key code alone.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
	}

}
