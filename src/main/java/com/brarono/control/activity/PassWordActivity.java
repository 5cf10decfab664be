/*
 * Lets the user change either their phone number or their password, depending on the "type" extra
 * read during setup. Each action builds a parameter map and wraps it in a MapRequest whose
 * listener is this activity. It tags the request with a task kind (1, 2 or 3), enqueues it on the
 * shared TaskQueue and shows a loading dialog. onAdded later hides the dialog and uses that same
 * kind to pick which Runnable receives the response text through runOnUiThread.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.MD5Util;

import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

public class PassWordActivity extends BaseActivity implements View.OnClickListener, ItemListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password);
		initTitleBar();
	}

	private LinearLayout telephoneLayout;

	private LinearLayout passwordLayout;

	private TextView titleText;

	private EditText oldPasswordEdit, newPasswordEdit, oldPhoneEdit, codeEdit;
	EditText newPhoneEdit;
	/**
	 * Defaults to 0, so an intent without the extra opens the phone-number mode.
	 */
	private int type = 0;

	// 0为电话号码 1为密码
	private void initTitleBar() {
		type = getIntent().getIntExtra("type", 0);
		telephoneLayout = (LinearLayout) findViewById(R.id.activity_password_telephoe_layout);
		passwordLayout = (LinearLayout) findViewById(R.id.activity_password_password_layout);
		titleText = (TextView) findViewById(R.id.activity_password_title);
		// Only the exact value 0 selects phone mode; 1 or any other value hides the phone section
		// and shows the password section instead.
		if (type == 0) {
			passwordLayout.setVisibility(View.GONE);
			titleText.setText("修改手机号");
		} else {
			telephoneLayout.setVisibility(View.GONE);
			titleText.setText("修改密码");
		}

		// Every edit field is looked up in both modes, because a GONE layout still keeps its child
		// views in the hierarchy.
		newPhoneEdit = (EditText) findViewById(R.id.activity_password_tel_phone_edit);
		oldPhoneEdit = (EditText) findViewById(R.id.activity_password_old_tel_phone_edit);
		codeEdit = (EditText) findViewById(R.id.activity_password_tel_code_edit);
		oldPasswordEdit = (EditText) findViewById(R.id.activity_password_old_password);
		newPasswordEdit = (EditText) findViewById(R.id.activity_password_new_password);
		findViewById(R.id.activity_password_back_btn).setOnClickListener(this);
		findViewById(R.id.activity_password_sure).setOnClickListener(this);
		findViewById(R.id.activity_password_tel_code_btn).setOnClickListener(this);
		findViewById(R.id.activity_password_tel_sure_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.activity_password_back_btn:
				finish();
				break;
			case R.id.activity_password_sure:
				submitPasswordChange();
				break;
			case R.id.activity_password_tel_code_btn:
				sendPhoneCode();
				break;
			case R.id.activity_password_tel_sure_btn:
				// The phone confirm button sends the new number together with the entered code.
				initDialogs();
				break;
		}
	}

	private void initDialogs() {
		Map<String, Object> map = new HashMap<String, Object>();
		// Both values are trimmed here, whereas sendPhoneCode sends the raw text of its fields.
		map.put("phone", newPhoneEdit.getText().toString().trim());
		map.put("code", codeEdit.getText().toString().trim());
		Log.d("PersonalInformationActivity", "map===" + map.keySet());
		MapRequest request = new MapRequest("http://www.app.example/user_mobile/user/modifyPhone.do", map);
		request.setListener(this);
		// Kind 2 is the value onAdded maps to showPhoneResult, so the two numbers must stay in
		// step.
		TaskEvent event = new TaskEvent(2, request);
		TaskQueue.getInstance().enqueue(event);
		this.showSloadingDialog(true);
	}

	private void sendPhoneCode() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("newPhone", newPhoneEdit.getText().toString());
		map.put("oldPhone", oldPhoneEdit.getText().toString());
		Log.d("PassWordActivity", "map===" + map);
		MapRequest request = new MapRequest("http://www.app.example/user_mobile/sms/sendModifyPhoneCode.do", map);
		request.setListener(this);
		// Kind 1 routes the reply to showCodeResult in onAdded.
		TaskEvent event = new TaskEvent(1, request);
		TaskQueue.getInstance().enqueue(event);
		this.showSloadingDialog(true);
	}

	private void submitPasswordChange() {
		Map<String, Object> map = new HashMap<String, Object>();
		// Both passwords pass through MD5Util.md5 before they go into the map; the old one is sent
		// under the key "password".
		map.put("newPassword", MD5Util.md5(newPasswordEdit.getText().toString()));
		map.put("password", MD5Util.md5(oldPasswordEdit.getText().toString()));
		Log.d("PersonalInformationActivity", "map===" + map.keySet());
		MapRequest request = new MapRequest("http://www.app.example/user_mobile/user/modifyPassword.do", map);
		request.setListener(this);
		TaskEvent event = new TaskEvent(3, request);
		TaskQueue.getInstance().enqueue(event);
		this.showSloadingDialog(true);
	}

	@Override
	public void onAdded(Task task) {
		String json = task.getPayload().toString();
		// The loading dialog is hidden before the switch, so it closes even for a kind that has no
		// case.
		showSloadingDialog(false);
		// The kind set when the request was enqueued selects the handler; unknown kinds are
		// ignored.
		switch (task.getKind()) {
			case 1:
				showCodeResult(json);
				break;
			case 2:
				showPhoneResult(json);
				break;
			case 3:
				showPasswordResult(json);
				break;
		}
	}

	private void showCodeResult(String json) {
		runOnUiThread(new PassWordMessageTask(this, json));
	}

	private void showPhoneResult(String json) {
		runOnUiThread(new SetPhoneTask(this, json));
	}

	private void showPasswordResult(String json) {
		runOnUiThread(new PasswordChangeLogoutTask(this, json));
	}

	/**
	 * Removal events need no handling on this screen.
	 */
	@Override
	public void onRemoved(Task task) {

	}
}
