/*
 * Back button of the stepped ProjectReleaseActivity. It first tries to hide the soft keyboard,
 * then either leaves the screen or moves back one step through onProgress.
 */
package com.brarono.control.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 
 * @category 后退按钮的监听器
 *
 */

/*
 * 后退按钮，如果当前为第一步，则返回（退出）上层；否则切换到上一步
 */
class ProjectReleaseBackListener implements View.OnClickListener {

	/**
	 * 属主
	 */
	final ProjectReleaseActivity activity;

	ProjectReleaseBackListener(ProjectReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// getCurrentFocus can return null when no view has focus. The empty catch absorbs that
		// failure and any other, so the step change below still runs.
		try {
			// 隐藏软键盘
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {

		}
		// Step 1 closes the activity. For step 3, onProgress(2) is called.
		if (activity.step == 1) {
			activity.finish();
		} else {
			activity.onProgress(activity.step - 1);
		}
	}

}
