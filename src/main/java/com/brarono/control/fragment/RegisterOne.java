/*
 * Runs the first registration step: the user enters a phone number, requests an SMS verification
 * code, then enters that code before moving on. The code button sends the phone through TaskQueue
 * and shows a loading dialog; onAdded hides it and posts the JSON reply to the UI thread, where
 * handleResponse toasts the server message and either opens LoginActivity or starts a 60 second
 * countdown on a new thread. The next button validates both fields, writes them into the
 * UserEntity obtained from the host's initTitleBar(), and calls onProgress(2). The host activity
 * must implement ResultCallback and extend BaseActivity, since both casts are made on it.
 */
package com.brarono.control.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.control.activity.BaseActivity;
import com.brarono.control.activity.LoginActivity;
import com.brarono.model.entity.UserEntity;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.model.request.callback.ResultCallback;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.model.request.TaskQueue;
import com.brarono.tools.PhoneValidator;

import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册步骤1
 */
public class RegisterOne extends Fragment implements OnClickListener, ItemListener {

	View rootView;
	/**
	 * Host activity, set in onAttach; it supplies the UserEntity that collects the registration
	 * data and receives the step change.
	 */
	ResultCallback registrationHost;

	/**
	 * 计时(秒)
	 */
	int countdownSeconds = 0;

	TextView codeButton;
	TextView nextButton;

	private EditText phoneEdit;

	private EditText codeEdit;
	
	

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A host that does not implement ResultCallback fails here at attach time with a
		// ClassCastException.
		try {
			registrationHost = (ResultCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implements ProjectReleaseInterface");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.register_1, null);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views exist only after onCreateView has set rootView, so binding happens here.
		bindViews();
	}

	private void bindViews() {
		phoneEdit = (EditText) rootView.findViewById(R.id.register_1_phone);

		codeEdit = (EditText) rootView.findViewById(R.id.register_1_code);

		codeButton = (TextView) rootView.findViewById(R.id.register_1_code_btn);

		((TextView) rootView.findViewById(R.id.register_1_code_btn)).setOnClickListener(this);

		nextButton = (TextView) rootView.findViewById(R.id.register_1_net_step_btn);

		((TextView) rootView.findViewById(R.id.register_1_net_step_btn)).setOnClickListener(this);

		// CodeTextWatcher gets this fragment and is notified of each change to the code field.
		codeEdit.addTextChangedListener(new CodeTextWatcher(this));

	}

	private void hideKeyboard() {

		// Any exception, such as when no view has focus and getCurrentFocus() returns null, is
		// swallowed so the click handling continues.
		try {
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}

	}

	/**
	 * 提交第一步
	 */
	private void submitStepOne() {

		String phone = phoneEdit.getText().toString().trim();

		// An invalid phone stops the step before anything is stored.
		if (!PhoneValidator.isValidPhone(phone)) {

			Toast.makeText(getActivity(), "请输入正确电话号码", Toast.LENGTH_SHORT).show();
			return;
		}

		// The phone is written into the host's UserEntity before the code is checked, so it stays
		// stored even when the code is then rejected.
		UserEntity userEntity = (UserEntity) registrationHost.initTitleBar();

		userEntity.setPhone(phone);

		String atomCode = codeEdit.getText().toString().trim();

		// Codes shorter than four characters after trimming are rejected: "123" fails and "1234"
		// passes; no upper bound or digit check is made.
		if (atomCode.length() < 4) {

			Toast.makeText(getActivity(), "请输入正确验证码", Toast.LENGTH_SHORT).show();

			return;
		}

		((UserEntity) registrationHost.initTitleBar()).setCode(atomCode);

		// Only when both fields pass does the host move on, via onProgress(2).
		registrationHost.onProgress(2);
	}

	private void sendVerificationCode() {

		String phone = phoneEdit.getText().toString().trim();

		if (!PhoneValidator.isValidPhone(phone)) {

			Toast.makeText(getActivity(), "请填写正确电话号码", Toast.LENGTH_SHORT).show();
			return;
		}

		Map<String, Object> queryParams = new HashMap<String, Object>();

		queryParams.put("phone", phone);

		MapRequest request = new MapRequest("http://www.server.example/user_mobile/sms/sendVerificationCode.do", queryParams);

		// The fragment is the request's listener, so the server reply comes back through its
		// ItemListener methods.
		request.setListener(this);

		// The event is tagged 608; the loading dialog shown next is hidden again in onAdded.
		TaskEvent event = new TaskEvent(608, request);

		TaskQueue.getInstance().enqueue(event);

		((BaseActivity) getActivity()).showSloadingDialog(true);

	}

	@Override
	public void onClick(View v) {

		// Both buttons hide the soft keyboard before acting.
		switch (v.getId()) {

		case R.id.register_1_code_btn:

			hideKeyboard();

			sendVerificationCode();

			break;

		case R.id.register_1_net_step_btn:

			hideKeyboard();

			submitStepOne();

			break;

		}
	}

	void handleResponse(String responseString) {

		try {
			JSONObject object = new JSONObject(responseString);

			// The message is toasted before status is read, so it shows for every status; a reply
			// without message or status lands in the JSONException branch and is only printed.
			String message = object.getString("message");

			Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

			int status = object.getInt("status");

			// Status -2 opens LoginActivity, status 1 starts the resend countdown, and any other
			// status only shows the toast.
			if (status == -2) {

				Intent intent = new Intent(getActivity(), LoginActivity.class);

				startActivity(intent);

			} else if (status == 1) {

				startCountdown();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发送验证码，倒计时60秒
	 */
	private void startCountdown() {

		// The code button is disabled for the countdown; CodeCountdownTask then runs on its own
		// thread with a reference to this fragment.
		countdownSeconds = 60;

		codeButton.setEnabled(false);

		new Thread(new CodeCountdownTask(this)).start();
	}

	@Override
	public void onAdded(Task task) {

		Activity activity = getActivity();

		// If the fragment has been detached, getActivity() is null and the reply is dropped.
		if (activity == null) {
			return;
		}

		((BaseActivity) activity).showSloadingDialog(false);

		String json = task.getPayload().toString();

		Log.d("RegisterOne", "json====" + json);

		// View work is posted with runOnUiThread; RegisterOneCallbackTask carries the task and the
		// raw JSON string.
		activity.runOnUiThread(new RegisterOneCallbackTask(this, task, json));
	}

	@Override
	public void onRemoved(Task task) {

	}

}
