/*
 * Guards an action behind login. With no current user, it hides the soft keyboard, shows a toast
 * and opens LoginActivity.
 */
package com.brarono.control.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * 
 * @category 登陆检测按钮监听器
 *
 */

class QAInfoLoginCheckListener implements View.OnClickListener {
	
	/**
	 * 属主
	 */
	final QAInfoActivity activity;
	
	QAInfoLoginCheckListener(QAInfoActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		// When a user is already logged in, the click does nothing here.
		if (SddApplication.getCurrentUser() == null) {
			// The catch covers a null current focus or a missing service, so the toast and login
			// screen still appear even if hiding the keyboard fails.
			try {
				// 隐藏软键盘
				InputMethodManager imm = (InputMethodManager) activity
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			} catch (Exception e) {

			}
			Toast.makeText(activity.getBaseContext(), "还没有登录，请登录后再尝试",
					Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(activity.getBaseContext(),
					LoginActivity.class);
			activity.startActivity(intent);
		}
	}
	
}
