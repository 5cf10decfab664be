/*
 * Runs as a confirmation screen that is started for a result. It reads the title, message, cancel
 * flag and position from the starting intent. On OK it hands the same position back, so the caller
 * knows which item was confirmed.
 */
package com.brarono.control.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import jofly.sdd.personal.R;

/**
 * 对话框式的确认页：显示 "title"（可无）和 "msg"，"cancel" 为 true 时有取消键。
 * 点确定以 RESULT_OK 返回，带回 "position"；取消或返回键则不带结果。
 */
public class AlertDialog extends Activity implements View.OnClickListener {

	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_dialog);
		// -1 stands for a caller that passed no position, and it is returned unchanged on OK.
		position = getIntent().getIntExtra("position", -1);
		String title = getIntent().getStringExtra("title");
		TextView titleView = (TextView) findViewById(R.id.alert_title);
		if (title != null) {
			titleView.setText(title);
		} else {
			titleView.setVisibility(View.GONE);
		}
		((TextView) findViewById(R.id.alert_message)).setText(getIntent().getStringExtra("msg"));
		View cancel = findViewById(R.id.alert_cancel);
		// Unless the caller sets "cancel" to true, only the OK button shows.
		cancel.setVisibility(getIntent().getBooleanExtra("cancel", false) ? View.VISIBLE : View.GONE);
		cancel.setOnClickListener(this);
		findViewById(R.id.alert_ok).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.alert_ok) {
			setResult(RESULT_OK, new Intent().putExtra("position", position));
		}
		finish();
	}
}
