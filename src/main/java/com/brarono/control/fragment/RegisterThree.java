/*
 * Runs the final registration step: the user sets a password and must have accepted the agreement
 * before the full registration is sent. submitRegistration gathers the fields earlier steps stored
 * in the UserEntity from the host's initTitleBar(), adds the MD5Util.md5 form of the password, the
 * push registration id and a fixed client type, and enqueues the request behind a loading dialog.
 * onAdded hides the dialog and posts the JSON reply to the UI thread. handleResponse, on status 1,
 * stores the returned user as the current user, starts a chat login with the user id and hashed
 * password, and finishes the activity with result code 250.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.control.activity.BaseActivity;
import com.brarono.control.activity.SddApplication;
import com.brarono.control.activity.WebViewActivity;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.UserEntity;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.model.request.callback.ResultCallback;
import com.brarono.model.request.TaskQueue;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.MD5Util;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册3 设置密码
 * 
 */
public class RegisterThree extends Fragment implements OnClickListener, ItemListener {

	View rootView;
	/**
	 * Host activity, set in onAttach; it supplies the UserEntity filled by the earlier steps.
	 */
	ResultCallback registrationHost;
	TextView submitButton;
	/**
	 * Starts true; submitRegistration refuses to send while it is false.
	 */
	boolean agreed = true;

	private EditText passwordEdit;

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
		rootView = inflater.inflate(R.layout.register_3, null);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		bindViews();
	}

	private void bindViews() {

		submitButton = (TextView) rootView.findViewById(R.id.register_3_commite_btn);
		submitButton.setOnClickListener(this);

		// Tapping the agreement text opens WebViewActivity from onClick.
		rootView.findViewById(R.id.register_3_tv_pr1_xiyi).setOnClickListener(this);

		passwordEdit = (EditText) rootView.findViewById(R.id.register_3_edit_area);

		CheckBox checkBox = (CheckBox) rootView.findViewById(R.id.register_3_checebox);

		// Both the check box listener and the password watcher receive this fragment.
		checkBox.setOnCheckedChangeListener(new RegisterThreeCheckListener(this));

		passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));

	}

	private void hideKeyboard() {

		// Any exception, such as a null getCurrentFocus() when nothing has focus, is swallowed so
		// submission still runs.
		try {
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}

	}

	private void submitRegistration() {
		String password = passwordEdit.getText().toString().trim();
		// Passwords under six characters after trimming are rejected: "12345" fails and "123456"
		// passes; the same toast is shown whether the field is empty or just short.
		if (password.length() < 6) {
			Toast.makeText(getActivity(), "请输入密码", Toast.LENGTH_SHORT).show();

			return;
		}

		((UserEntity) registrationHost.initTitleBar()).setPassword(password);

		// The agreement is checked after the password has been stored, so a refused attempt still
		// leaves the password in the UserEntity.
		if (!agreed) {
			Toast.makeText(getActivity(), "您尚未同意示例平台协议", Toast.LENGTH_SHORT).show();

			return;
		}

		Map<String, Object> queryParams = new HashMap<String, Object>();

		// extraPushId is the push client's registration id for this device; the phone stored in
		// step one becomes userName, and code is the SMS code from step one.
		queryParams.put("extraPushId", MiPushClient.getRegId(getActivity()));
		queryParams.put("industryCategoryId", ((UserEntity) registrationHost.initTitleBar()).getIndustryCategoryId());
		// Only the MD5Util.md5 form of the password is sent; clientType is the fixed string "1".
		queryParams.put("password", MD5Util.md5(password));
		queryParams.put("userName", ((UserEntity) registrationHost.initTitleBar()).getPhone());
		queryParams.put("realName", ((UserEntity) registrationHost.initTitleBar()).getRealName());
		queryParams.put("brand", ((UserEntity) registrationHost.initTitleBar()).getBrand());
		queryParams.put("clientType", "1");
		queryParams.put("email", ((UserEntity) registrationHost.initTitleBar()).getEmail());
		queryParams.put("code", ((UserEntity) registrationHost.initTitleBar()).getCode());
		// 只记录参数名，不记录密码和验证码
		Log.d("LoginActivity", "登陆 mapl===" + queryParams.keySet());
		MapRequest request = new MapRequest("http://www.server.example/user_mobile/user/register.do", queryParams);

		request.setListener(this);

		// Tagged 610; the dialog shown next is hidden in onAdded.
		TaskEvent event = new TaskEvent(610, request);

		TaskQueue.getInstance().enqueue(event);

		((BaseActivity) getActivity()).showSloadingDialog(true);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.register_3_commite_btn:

			hideKeyboard();

			submitRegistration();

			break;

		case R.id.register_3_tv_pr1_xiyi:
			// 用户协议

			Intent intent = new Intent(getActivity(), WebViewActivity.class);
			startActivity(intent);

			break;
		}

	}

	void handleResponse(String responseString) {

		try {
			JSONObject object = new JSONObject(responseString);

			String message = object.getString("message");

			// Both keys are read before acting, so a reply lacking either goes to the
			// JSONException branch, which toasts the parser's message.
			int status = object.getInt("status");

			Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

			// Any other status only shows the server message and leaves the user on this step.
			if (status == 1) {

				TypeToken<Response<UserEntity>> tt = new TypeToken<Response<UserEntity>>() {
				};

				// Gson parses the same string a second time into Response<UserEntity> to get the
				// typed user in data.
				Response<UserEntity> response = new Gson().fromJson(responseString, tt.getType());
				if (response != null) {
					// The current user must be set before its user id is read for the chat
					// account; a user id of 42 becomes the string "42".
					SddApplication.setCurrentUser(response.data);
					// 注册系统后，再登陆环信（环信和本平台的用户id一致）

					final String emCode = SddApplication.getCurrentUser().getUserId() + "";

					// The chat password is MD5Util.md5 of the plain password that
					// submitRegistration stored in the UserEntity, the same transform sent to the
					// server.
					final String emPwd = MD5Util.md5(((UserEntity) registrationHost.initTitleBar()).getPassword());
					try {

						((BaseActivity) getActivity()).showSloadingDialog(true);
						// ChatLoginCallback receives the id and password; an exception thrown
						// while starting the login is printed and the dialog hidden.
						EMChatManager.getInstance().login(emCode, emPwd, new ChatLoginCallback(this, emCode, emPwd));
					} catch (Exception e) {
						e.printStackTrace();
						((BaseActivity) getActivity()).showSloadingDialog(false);

					}
				}
				((BaseActivity) getActivity()).showSloadingDialog(false);

				Intent data = new Intent();
				// Result code 250 with an empty Intent is set and the activity closed for every
				// status 1 reply, including when Gson returned null.
				getActivity().setResult(250, data);

				getActivity().finish();
			}

		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
		}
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

		Log.d("RegisterThree", "json====" + json);

		// View work is posted with runOnUiThread; RegisterThreeCallbackTask carries the task and
		// the raw JSON string.
		activity.runOnUiThread(new RegisterThreeCallbackTask(this, task, json));
	}

	@Override
	public void onRemoved(Task task) {

	}
}
