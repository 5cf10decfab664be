/*
 * Shows one activity passed in under the "ae" extra and collects a sign-up form for it: name, head
 * count, phone, SMS code and optional categories picked from a bottom dialog. getVerificationCode
 * and apply each enqueue a MapRequest on the shared TaskQueue with this activity as listener,
 * tagged requestCode and requestCode + 1. onAdded passes each reply to a
 * ProjectApplyResultRunnable on the UI thread. handleCodeResult and handleApplyResult parse
 * replies with Gson and toast the server message. Because the success screen is built from fields
 * that apply fills in, those values must stay unchanged until the apply reply arrives.
 */
package com.brarono.control.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brarono.model.entity.ActivityEntity;
import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.model.entity.ProjectApplyResult;
import com.brarono.model.entity.VerificationCode;
import com.brarono.model.data.HouseDataHolder;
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

/**
 * 项目报名
 */
public class ProjectApplyActivity extends BaseActivity implements View.OnClickListener, ItemListener {

	/**
	 * Task id for the SMS code request (10012); the sign-up request uses requestCode + 1 (10013),
	 * so a reply can be told apart by its id.
	 */
	private final int requestCode = 10012;
	Dialog typeDialog;
	String applicantName;
	String peopleNum;
	String brandName;
	/**
	 * Optional picks; when null, apply sends no preferentialCategoryId1 or preferentialCategoryId2
	 * key and adds nothing to typeText.
	 */
	DoubleListUseEntity category1;
	DoubleListUseEntity category2;
	private String phoneNum;
	/**
	 * Rebuilt by apply as the chosen category contents joined with no separator, then shown on the
	 * success screen.
	 */
	private String typeText = "";
	private ActivityEntity activityEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project_apply);
		// When the "ae" extra is missing, initTitleBar calls finish and returns, but onCreate
		// still goes on to initDialogs, because finish does not end the method.
		initTitleBar();

		initDialogs();
	}

	/**
	 * 界面初始化
	 */
	private void initTitleBar() {
		// getSerializableExtra returns null when the extra is absent; a value of another type
		// would make this cast throw.
		activityEntity = (ActivityEntity) getIntent().getSerializableExtra("ae");
		if (activityEntity == null) {
			Toast.makeText(this, "参数不正确", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		((TextView) findViewById(R.id.text_project_stoptime)).setText(AppUtil
				.formatChineseDate(activityEntity.getActivityTime()));

		((TextView) findViewById(R.id.project_title)).setText(activityEntity.getTitle());

		((TextView) findViewById(R.id.text_pro_app_people_num))
				.setText(activityEntity.getSignupAmount() + "人");

		((TextView) findViewById(R.id.text_project_name)).setText(activityEntity.getTitle());

		((TextView) findViewById(R.id.text_project_time)).setText(AppUtil
				.formatChineseDate(activityEntity.getActivityTime()));
		((TextView) findViewById(R.id.text_project_address)).setText(activityEntity
				.getActivityAddress());

		((LinearLayout) findViewById(R.id.pro_apply_typechose)).setOnClickListener(this);
		((ImageView) findViewById(R.id.back)).setOnClickListener(this);
	}

	/**
	 * 对话框初始化
	 */
	private void initDialogs() {

		// One dialog is built up front and reused; onClick only shows it.
		typeDialog = new ActivityDialog(this, R.layout.item_bbs_activity, R.style.type_dialog);
		// The list comes from the shop types held by HouseDataHolder, and picks are reported to a
		// ProjectApplyTypeSelectListener bound to this activity.
		DoubleListLinearLayout double1 = new DoubleListLinearLayout(this,
				HouseDataHolder.getInstance().getShopTypes(),
				new ProjectApplyTypeSelectListener(this), R.layout.item_selectelemnt3,
				R.id.item_selectelement_des);
		LinearLayout layout = new LinearLayout(this);
		layout.addView(double1);
		typeDialog.setContentView(layout);
		// The dialog is half the display height, for example 960 px on a 1920 px screen, and it
		// sits at the bottom.
		int height = typeDialog.getWindow().getWindowManager().getDefaultDisplay().getHeight();
		typeDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, height / 2);
		WindowManager.LayoutParams p = typeDialog.getWindow().getAttributes();
		p.gravity = Gravity.BOTTOM;
		typeDialog.getWindow().setAttributes(p);
	}

	/**
	 * 申请
	 * 
	 * @param unused
	 */
	@SuppressWarnings("unchecked")
	public void apply(View unused) {
		// Fields are checked in form order, and the first empty one stops with its own prompt; the
		// login check comes last, so a logged-out user first sees the field prompts.
		applicantName = ((EditText) findViewById(R.id.pro_apply_name)).getText().toString().trim();
		if (TextUtils.isEmpty(applicantName)) {
			Toast.makeText(this, "请输入您的真实姓名", Toast.LENGTH_SHORT).show();
			return;
		}
		peopleNum = ((EditText) findViewById(R.id.pro_apply_num)).getText().toString().trim();
		if (TextUtils.isEmpty(peopleNum)) {
			Toast.makeText(this, "请输入报名人数", Toast.LENGTH_SHORT).show();
			return;
		}

		phoneNum = ((EditText) findViewById(R.id.pro_apply_phonenum)).getText().toString().trim();
		if (TextUtils.isEmpty(phoneNum)) {
			Toast.makeText(this, "请填写您的手机号", Toast.LENGTH_SHORT).show();
			return;
		}

		String code = ((EditText) findViewById(R.id.pro_apply_verification_code)).getText()
				.toString().trim();
		if (TextUtils.isEmpty(code)) {
			Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
			return;
		}
		if (SddApplication.getCurrentUser() == null) {
			Toast.makeText(this, "您还未登陆账号，请先登陆", Toast.LENGTH_SHORT).show();
			return;
		}

		Map<String, Object> params = new HashMap<>();
		params.put("activityId", activityEntity.getActivityId());// 活动id
		params.put("phone", phoneNum);
		// Cleared first so that tapping submit again does not append the categories a second time.
		typeText = "";
		if (category1 != null) {
			params.put("preferentialCategoryId1", category1.getId());// 分类一
			typeText += category1.getContent();
		}
		
		params.put("peopleQty", peopleNum);// 报名人数
		params.put("realName", applicantName);
		params.put("code", code);// 验证码
		if (category2 != null) {
			params.put("preferentialCategoryId2", category2.getId());// 优惠分类二
			typeText += category2.getContent();
		}
		params.put("brandName", brandName);
		submitApply(params);
	}

	/**
	 * 提交网络申请
	 * 
	 * @param params
	 */
	private void submitApply(Map<String, Object> params) {
		// The sign-up call sends the activity id, phone, head count, name, code, brand and any
		// chosen categories.
		MapRequest request = new MapRequest("https://www.server.example/user_mobile/user/activity/signup.do", params);
		request.setListener(this);
		TaskEvent task = new TaskEvent(requestCode + 1, request);
		TaskQueue.getInstance().enqueue(task);
		// The loading dialog stays up until onAdded hides it.
		showSloadingDialog(true);
	}

	public void getVerificationCode(View view) {
		// Only the phone is needed here; apply reads the field again, so an edit between the two
		// calls is picked up.
		phoneNum = ((EditText) findViewById(R.id.pro_apply_phonenum)).getText().toString().trim();
		if (TextUtils.isEmpty(phoneNum)) {
			Toast.makeText(this, "请填写您的手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		// 获取验证码
		Map<String, Object> params = new HashMap<>();
		params.put("phone", phoneNum);

		MapRequest request = new MapRequest("https://www.server.example/user_mobile/sms/sendHouseShowingsCode.do", params);
		request.setListener(this);
		TaskEvent task = new TaskEvent(requestCode, request);
		TaskQueue.getInstance().enqueue(task);
		showSloadingDialog(true);
	}

	public void back(View view) {
		finish();
	}

	/**
	 * 网络回调监听，在主线程处理结果
	 */
	@Override
	public void onAdded(Task task) {
		// The payload is turned into text here; parsing and UI work are posted to the UI thread
		// through the runnable.
		showSloadingDialog(false);
		String json = task.getPayload().toString();
		runOnUiThread(new ProjectApplyResultRunnable(this, task, json));
	}

	@Override
	public void onRemoved(Task task) {

	}

	/**
	 * 处理验证码结果
	 * 
	 * @param json
	 */
	public void handleCodeResult(String json) {
		VerificationCode result = new Gson().fromJson(json, VerificationCode.class);
		JSONObject object;
		try {
			object = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.i("AAA", "json:" + json);
		// Only statuses -3 to 1 are handled; any other status shows nothing. -2 shows a fixed
		// login prompt instead of the server message.
		switch (result.status) {
		case -3:
			Toast.makeText(ProjectApplyActivity.this, result.message, Toast.LENGTH_SHORT).show();
			break;
		case -2:// 未登录
			Toast.makeText(ProjectApplyActivity.this, "请先登陆", Toast.LENGTH_SHORT).show();
			break;
		case -1:
			Toast.makeText(ProjectApplyActivity.this, result.message, Toast.LENGTH_SHORT).show();
			break;
		case 0:
			Toast.makeText(ProjectApplyActivity.this, result.message, Toast.LENGTH_SHORT).show();
			break;
		case 1:
			Toast.makeText(ProjectApplyActivity.this, result.message, Toast.LENGTH_SHORT).show();
			break;
		}
	}

	/**
	 * 处理申请结果
	 * 
	 * @param json
	 */
	public void handleApplyResult(String json) {
		ProjectApplyResult result = new Gson().fromJson(json, ProjectApplyResult.class);
		Log.i("AAA", "json:" + json);
		// Statuses -3 to 0 only toast the server message; 1 opens the success screen, and other
		// values do nothing.
		switch (result.status) {
		case -3:
			Toast.makeText(ProjectApplyActivity.this, result.message, Toast.LENGTH_SHORT).show();
			break;
		case -2:
			Toast.makeText(ProjectApplyActivity.this, result.message, Toast.LENGTH_SHORT).show();
			break;
		case -1:
			Toast.makeText(ProjectApplyActivity.this, result.message, Toast.LENGTH_SHORT).show();
			break;
		case 0:
			Toast.makeText(ProjectApplyActivity.this, result.message, Toast.LENGTH_SHORT).show();
			break;
		case 1: {// 正确

			// These extra keys must match what ProjectApplySuccessActivity reads, and "title" must
			// be non-empty or that screen closes at once. The time is formatted with
			// formatDateTime here, while this screen uses formatChineseDate.
			Intent intent = new Intent(ProjectApplyActivity.this,
					ProjectApplySuccessActivity.class);
			intent.putExtra("title", activityEntity.getTitle());
			intent.putExtra("time", AppUtil.formatDateTime(activityEntity.getActivityTime()));
			intent.putExtra("address", activityEntity.getActivityAddress());
			intent.putExtra("name", applicantName);
			intent.putExtra("num", peopleNum);

			intent.putExtra("type", typeText);
			intent.putExtra("brand", brandName);
			startActivity(intent);
			Toast.makeText(ProjectApplyActivity.this, result.message, Toast.LENGTH_SHORT).show();
			break;
		}
		}

	}

	@Override
	public void onClick(View view) { // 所有按钮点击事件处理
		// Handles the header back icon and the category row that opens the bottom dialog.
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.pro_apply_typechose:
			typeDialog.show();
			break;
		}
	}

}
