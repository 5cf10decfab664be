/*
 * Collects a forum signup form and sends it to the server, and separately asks the server to text
 * a verification code to the entered phone. The launching intent must carry mode 19 with a forum,
 * whose title, signup count, date and address fill the header. Categories picked in a bottom
 * dialog sit in firstCategory and secondCategory until apply() reads them. Both requests report
 * back through onAdded or onRemoved, which hand the payload to runnables on the UI thread.
 * handleApplyResult and handleVerificationResult decode the two kinds of reply by their status
 * code.
 */
package com.brarono.control.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brarono.model.data.HouseDataHolder;
import com.brarono.model.entity.ApplyResult;
import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.model.entity.ForumEntity;
import com.brarono.model.entity.VerificationCode;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.AppUtil;
import com.brarono.view.custom.ActivityDialog;
import com.brarono.view.custom.DoubleListLinearLayout;

import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

import org.json.JSONException;
import org.json.JSONObject;

public class BBSApplyActivity extends BaseActivity implements
		OnClickListener, ItemListener {

	// 19: forum signup
	private int mode;

	/**
	 * Set only in mode 19, from the "forum" extra. apply() and handleApplyResult read it.
	 */
	private ForumEntity forum;

	/**
	 * Chosen categories. Each is optional, and a null one is left out of both the request and
	 * categoryText.
	 */
	DoubleListUseEntity firstCategory;
	DoubleListUseEntity secondCategory;

	/**
	 * Kept in a field because apply() and getVerificationCode both fill it from the same input.
	 */
	private String phone;
	
	/**
	 * Rebuilt on every apply() and passed to the success screen as the "type" extra.
	 */
	private String categoryText = "";

	Dialog typeDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bbs_apply);
		// -1 acts as a sentinel for a missing extra, since the valid modes are positive.
		mode = getIntent().getIntExtra("mode", -1);
		if (mode == -1) {
			Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			switch (mode) {
			case 19:
				forum = (ForumEntity) getIntent().getSerializableExtra("forum");
				if (forum == null){
					Toast.makeText(this, "参数不正确", Toast.LENGTH_SHORT).show();
					finish();
					// Returning here keeps initDialogs and initTitleBar from running with a null
					// forum.
					return;
				}
				break;
			default:
				break;
			}
			// Any mode other than 19 still builds the dialog but leaves the header text unset.
			initDialogs();
			initTitleBar();
		}

	}

	private void initTitleBar() {
		switch (mode) {
		case 19:
			((TextView) findViewById(R.id.abapply_title)).setText(forum
					.getTitle());
			((TextView) findViewById(R.id.abapply_des)).setText("已有"
					+ forum.getSignupAmount() + "人报名，报名截至"
					+ AppUtil.formatDate(forum.getActivityTime()));
			((TextView) findViewById(R.id.abapply_time)).setText(AppUtil
					.formatDate(forum.getActivityTime()));
			((TextView) findViewById(R.id.abapply_address)).setText(forum
					.getForumsAddress());
			break;
		default:
			break;

		}
		// Both listeners are attached whatever the mode.
		findViewById(R.id.abapply_typechose).setOnClickListener(this);
		
		findViewById(R.id.main_back).setOnClickListener(this);
	}

	// bottom dialog, half the screen high, for picking the categories
	private void initDialogs() {
		// Built once and reused, so onClick only has to show it.
		typeDialog = new ActivityDialog(this, R.layout.item_bbs_activity,R.style.type_dialog);
		DoubleListLinearLayout double1 = new DoubleListLinearLayout(this,
				HouseDataHolder.getInstance().getShopTypes(),
				new BBSApplyTypeSelectListener(this),
				R.layout.item_selectelemnt3,
				R.id.item_selectelement_des);
		LinearLayout ll = new LinearLayout(this);
		ll.addView(double1);
		typeDialog.setContentView(ll);
		// Example: on a display 1920 pixels high, the dialog is full width and 960 pixels high.
		typeDialog.getWindow()
				.setLayout(LayoutParams.MATCH_PARENT,
						typeDialog.getWindow().getWindowManager()
								.getDefaultDisplay().getHeight() / 2);
		// Gravity is changed on the window attributes, and they must be written back with
		// setAttributes to take effect.
		LayoutParams lp = typeDialog.getWindow().getAttributes();
		lp.gravity = Gravity.BOTTOM;
		typeDialog.getWindow().setAttributes(lp);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_back:
			finish();
			break;
		case R.id.abapply_typechose:
			typeDialog.show();
			break;
		default:
			break;
		}
	}

	/**
	 * Checks the fields in screen order (name, head count, brand, phone, code) and then the login.
	 * The first failure shows a toast and sends nothing. The head count goes to the server as the
	 * raw trimmed text, without being parsed.
	 */
	public void apply(View v) {
		String rname = ((EditText) findViewById(R.id.abapply_name)).getText()
				.toString().trim();
		if (TextUtils.isEmpty(rname)) {
			Toast.makeText(this, "请输入您的真实姓名", Toast.LENGTH_SHORT).show();
			return;
		}
		String num = ((EditText) findViewById(R.id.abapply_num)).getText()
				.toString().trim();
		if (TextUtils.isEmpty(num)) {
			Toast.makeText(this, "请输入报名人数", Toast.LENGTH_SHORT).show();
			return;
		}
		String typeText = ((TextView) findViewById(R.id.abapply_typetext)).getText()
				.toString().trim();

		String brand = ((EditText) findViewById(R.id.abapply_brand)).getText().toString()
				.trim();
		if (TextUtils.isEmpty(brand)) {
			Toast.makeText(this, "请填写您的品牌名称", Toast.LENGTH_SHORT).show();
			return;
		}

		phone = ((EditText) findViewById(R.id.abapply_phonenum)).getText().toString()
				.trim();
		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(this, "请填写您的手机号", Toast.LENGTH_SHORT).show();
			return;
		}

		String code = ((EditText) findViewById(R.id.abapply_verification_code)).getText()
				.toString().trim();
		if (TextUtils.isEmpty(code)) {
			Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
			return;
		}

		if (SddApplication.getCurrentUser() == null) {
			Toast.makeText(this, "您还未登陆账号，请先登陆", Toast.LENGTH_SHORT).show();
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("phone", phone);
		// Cleared first so that a second tap does not append the categories twice. With first "A"
		// and second "B", it becomes "AB", with no separator.
		categoryText = "";
		if (firstCategory != null) {
			map.put("preferentialCategoryId1", firstCategory.getId());
			categoryText += firstCategory.getContent();
		}
		map.put("peopleQty", num);
		map.put("realName", rname);
		map.put("code",code);

		if (secondCategory != null) {
			map.put("preferentialCategoryId2", secondCategory.getId());
			categoryText += secondCategory.getContent();
		}
		// forum is dereferenced here, so this path relies on forum having been set, which only
		// mode 19 does.
		map.put("forumsId", forum.getForumsId());
		map.put("brandName", brand );
		submitSignup(map);
	
	}

	/**
	 * Posts the form and shows the loading dialog, which onAdded hides. The tag 10010 differs from
	 * the 10011 used for code requests, and both requests report to this activity.
	 */
	private void submitSignup(Map map) {
		MapRequest r = new MapRequest("http://www.app-server.example/user_mobile/dforums/addSignup.do", map);
		r.setListener(this);
		TaskEvent e = new TaskEvent(10010, r);
		TaskQueue.getInstance().enqueue(e);
		showSloadingDialog(true);
	}

	/**
	 * Reads the phone again, so the code goes to whatever number is in the field at tap time. An
	 * empty field sends nothing.
	 */
	public void getVerificationCode(View v){
		phone = ((EditText) findViewById(R.id.abapply_phonenum)).getText().toString()
				.trim();
		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(this, "请填写您的手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		Map<String,Object> map =new HashMap<String, Object>();
		map.put("phone",phone);
		MapRequest r = new MapRequest("http://www.app-server.example/user_mobile/sms/user/sendForumsSignupCode.do", map);
		r.setListener(this);
		TaskEvent e = new TaskEvent(10011, r);
		TaskQueue.getInstance().enqueue(e);
		showSloadingDialog(true);
	}
	
	@Override
	public void onAdded(Task task) {
		// The dialog is hidden on every reply, whatever its kind, before the payload is handled.
		showSloadingDialog(false);
		final String json = task.getPayload().toString();
		// Toasts and navigation are posted with runOnUiThread, so they run on the main thread
		// whatever thread delivered the task.
		runOnUiThread(new BBSApplyResultRunnable(this, task, json));
	}

	@Override
	public void onRemoved(Task task) {
		runOnUiThread(new NetworkErrorRunnable(this, task));
	}

	/**
	 * Status 1 opens the success screen with the reply's data, the forum and categoryText as the
	 * extras "data", "fe" and "type". Statuses 0, -1, -2 and -3 show the server's message, and any
	 * other status does nothing.
	 */
	public void handleApplyResult(String json) {
		ApplyResult res = new Gson().fromJson(json, ApplyResult.class);
		Log.i("AAA","json:"+json);
		switch (res.status) {
		case 1:
			Intent intent =new Intent(this,BBSApplySuccessActivity.class);
			intent.putExtra("data", res.data);
			intent.putExtra("fe", forum);
			intent.putExtra("type",categoryText);
			startActivity(intent);
			break;
		case -3:
			Toast.makeText(this, res.message, Toast.LENGTH_SHORT).show();
			break;
		case -2:
			Toast.makeText(this, res.message, Toast.LENGTH_SHORT).show();
			break;
		case -1:
			Toast.makeText(this, res.message, Toast.LENGTH_SHORT).show();
			break;
		case 0:
			Toast.makeText(this, res.message, Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

	/**
	 * Uses the same status scheme as handleApplyResult, except that status 1 only shows the
	 * message and -2 shows a fixed login prompt instead of the server text.
	 */
	public void handleVerificationResult(String json){
		VerificationCode ver_code =new Gson().fromJson(json,VerificationCode.class);
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.i("AAA","json:"+json);
		switch (ver_code.status) {
		case 1:
			Toast.makeText(this, ver_code.message, Toast.LENGTH_SHORT).show();
			break;
		case -3:
			Toast.makeText(this, ver_code.message, Toast.LENGTH_SHORT).show();
			break;
		case -2:
			Toast.makeText(this, "请先登陆", Toast.LENGTH_SHORT).show();
			break;
		case -1:
			Toast.makeText(this, ver_code.message, Toast.LENGTH_SHORT).show();
			break;
		case 0:
			Toast.makeText(this, ver_code.message, Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}

	}
}
