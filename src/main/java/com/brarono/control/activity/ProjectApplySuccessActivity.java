/*
 * Shows a read-only summary of a completed sign-up from string extras set by ProjectApplyActivity.
 * onCreate requires a non-empty "title" extra; without it the screen toasts and closes. Otherwise
 * fillDetails fills the fields and wires the buttons: the back icon and back(View) close the
 * screen, and the jump button goes to a ProjectApplySuccessNavListener. As a task listener, only
 * onRemoved acts, by posting a ProjectApplyErrorRunnable to the UI thread.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;

import jofly.sdd.personal.R;

public class ProjectApplySuccessActivity extends BaseActivity implements View.OnClickListener, ItemListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project_apply_success);
		// 处理intent
		Intent intent = getIntent();
		// TextUtils.isEmpty treats a missing extra (null) and an empty title the same way.
		if (!TextUtils.isEmpty(intent.getStringExtra("title"))) {
			fillDetails(intent);
		} else {
			Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
			finish();
		}

	}

	/**
	 * 填充详情
	 * 
	 * @param intent
	 */
	private void fillDetails(Intent intent) {
		((TextView) findViewById(R.id.text_project_title)).setText(intent.getStringExtra("title"));
		((TextView) findViewById(R.id.text_project_time)).setText(intent.getStringExtra("time"));
		((TextView) findViewById(R.id.text_project_address)).setText(intent
				.getStringExtra("address"));
		((TextView) findViewById(R.id.text_project_num)).setText(intent.getStringExtra("num"));
		((TextView) findViewById(R.id.text_project_name)).setText(intent.getStringExtra("name"));
		((TextView) findViewById(R.id.text_project_type)).setText(intent.getStringExtra("type"));
		((TextView) findViewById(R.id.text_project_brand)).setText(intent.getStringExtra("brand"));

		// 设置点击事件
		findViewById(R.id.abi_submit_jump).setOnClickListener(
				new ProjectApplySuccessNavListener(this));

		// 导航按钮点击
		ImageView navIcon = (ImageView) findViewById(R.id.back);
		// Routes the back icon through onClick, where the R.id.back case calls finish.
		navIcon.setOnClickListener(this);

		((TextView) findViewById(R.id.text_project_title)).setText(intent.getStringExtra("title"));
		((TextView) findViewById(R.id.text_project_time)).setText(intent.getStringExtra("time"));
		((TextView) findViewById(R.id.text_project_address)).setText(intent
				.getStringExtra("address"));
		((TextView) findViewById(R.id.text_project_num)).setText(intent.getStringExtra("num"));
		((TextView) findViewById(R.id.text_project_name)).setText(intent.getStringExtra("name"));
		((TextView) findViewById(R.id.text_project_type)).setText(intent.getStringExtra("type"));
		((TextView) findViewById(R.id.text_project_brand)).setText(intent.getStringExtra("brand"));
	}

	@Override
	public void onClick(View view) { // 所有按钮点击事件处理
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		}

	}

	public void goToMyActivity(View unused) {
	}

	public void back(View view) {
		finish();
	}

	@Override
	public void onAdded(Task task) {

	}

	@Override
	public void onRemoved(Task task) {
		// Failure handling is posted to the UI thread, since the queue may call back from another
		// thread.
		runOnUiThread(new ProjectApplyErrorRunnable(this, task));
	}
}
