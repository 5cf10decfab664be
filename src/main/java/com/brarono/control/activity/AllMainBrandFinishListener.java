/*
 * Click listener that closes the AllMainBrandActivity it was built with by calling finish on it.
 */
package com.brarono.control.activity;

import android.view.View;

/**
 * 点击事件监听器实现类：直接销毁本Activity
 */
class AllMainBrandFinishListener implements View.OnClickListener {

	final AllMainBrandActivity activity;

	AllMainBrandFinishListener(AllMainBrandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
