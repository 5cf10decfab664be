/*
 * Handles sign-in, registration, verification codes and password reset on one screen by switching
 * panels inside a single layout, and opens RegisterActivity from the register link. Each button in
 * onClick checks its input, builds a parameter map, sets the static requestType and enqueues a
 * MapRequest on the shared TaskQueue with this activity as listener. Replies come back through
 * onAdded or onRemoved. onAdded uses requestType to choose which handler parses the payload on the
 * UI thread. Both the back key and the title-bar back button go through initTitleBar, which
 * returns to the login panel before closing the screen.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.model.data.BrandTypeHolder;
import com.brarono.model.entity.BrandTypeEntity;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.MD5Util;
import com.brarono.tools.PhoneValidator;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class LoginActivity extends BaseActivity implements View.OnClickListener, ItemListener {

	private View						loginLayout;
	private View						registerLayout;
	private View						phoneLoginLayout;
	private View						forgetLayout, typesLayout;

	// input
	private EditText					registerUserName, registerPhone, registerAuthCode, registerEmail, registerPassword2, registerBrand;
	EditText							registerPassword1;

	private Button						authCodeButton;

	EditText							loginUserName, loginPassword;
	private EditText					forgetPhone;
	TextView forgetCodeButton;
	private EditText					forgetCode, forgetNewPassword;
	Button forgetCommitButton;

	/**
	 * Chooses the visible panel in updatePage: 0 login, 1 register, 2 phone login, 3 password
	 * reset. It starts at 0, so the login panel shows first.
	 */
	private int							pageIndex		= 0;
	/**
	 * Category id sent as industryCategoryId on registration; it stays 0 until TypeItemListener
	 * records a choice.
	 */
	private int 						selectedTypeId = 0;

	/**
	 * Static, so every instance shares one value and it survives the activity being recreated.
	 * onAdded reads it when a reply arrives, so the most recent button press decides how the reply
	 * is handled: 0 login, 1 register, 2 verification code, 3 reset, -1 before any request.
	 */
	private static int					requestType		= -1;
	/**
	 * Top-level brand categories mapped to their sub-category lists; it is null until the register
	 * panel is first shown.
	 */
	Map<BrandTypeEntity, List<BrandTypeEntity>> brandTypeMap;
	TypeGroupListener typeGroupListener = new TypeGroupListener();
	TypeItemListener typeItemListener = new TypeItemListener();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		loginLayout = findViewById(R.id.activity_login_login);
		registerLayout = findViewById(R.id.activity_login_register);
		phoneLoginLayout = findViewById(R.id.activity_login_phonelogin);
		forgetLayout = findViewById(R.id.activity_login_forget);

		typesLayout = findViewById(R.id.activity_login_types);

		registerUserName = (EditText)findViewById(R.id.activity_login_register_user_name);
		registerPhone = (EditText)findViewById(R.id.activity_login_register_user_telephone_number);
		registerAuthCode = (EditText)findViewById(R.id.activity_login_register_auth_code_edit);
		authCodeButton = (Button)findViewById(R.id.activity_login_register_auth_code_btn);
		authCodeButton.setOnClickListener(this);

		registerEmail = (EditText)findViewById(R.id.activity_login_register_email);
		registerPassword1 = (EditText)findViewById(R.id.activity_login_register_password_1);
		registerPassword2 = (EditText)findViewById(R.id.activity_login_register_password_2);
		registerBrand = (EditText)findViewById(R.id.activity_login_register_brank);

		loginUserName = (EditText)findViewById(R.id.activity_login_login_user_name);
		loginPassword = (EditText)findViewById(R.id.activity_login_login_user_password);
		loginPassword.addTextChangedListener(new LoginInputWatcher(this));

		forgetPhone = (EditText)findViewById(R.id.activity_login_forget_telephone);
		forgetCodeButton = (TextView)findViewById(R.id.activity_login_forget_code_btn);
		forgetCodeButton.setOnClickListener(this);
		forgetCode = (EditText)findViewById(R.id.activity_login_forget_code);
		forgetNewPassword = (EditText)findViewById(R.id.activity_login_forget_new_password);
		forgetCommitButton = (Button)findViewById(R.id.activity_login_forget_commit_btn);

		forgetNewPassword.addTextChangedListener(new NewPasswordWatcher(this));

		// updatePage sets visibility on every panel, so it must run after all panel lookups.
		// initDialogs uses forgetCommitButton, so it must follow that lookup.
		updatePage();
		initDialogs();

		findViewById(R.id.main_back).setOnClickListener(new LoginBackClickListener(this));
	}

	private void initDialogs()
	{
		findViewById(R.id.acl_login_forget).setOnClickListener(this);
		findViewById(R.id.acl_login_phonelogin).setOnClickListener(this);
		findViewById(R.id.acl_login_register).setOnClickListener(this);
		findViewById(R.id.acl_login_login).setOnClickListener(this);
		findViewById(R.id.acl_typechose).setOnClickListener(this);
		findViewById(R.id.activity_login_types).setOnClickListener(this);
		findViewById(R.id.activity_login_register_commit_btn).setOnClickListener(this);
		forgetCommitButton.setOnClickListener(this);
	}

	/**
	 * Hides all five panels first, the category picker included, then shows only the one for
	 * pageIndex, so two panels are never visible together. An index outside 0-3 leaves every panel
	 * hidden.
	 */
	private void updatePage() {
		loginLayout.setVisibility(View.GONE);
		registerLayout.setVisibility(View.GONE);
		phoneLoginLayout.setVisibility(View.GONE);
		forgetLayout.setVisibility(View.GONE);
		typesLayout.setVisibility(View.GONE);
		switch (pageIndex) {
		case 0:
			loginLayout.setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.title_text)).setText("登录");
			// Showing the login panel also clears the stored current user, so returning here from
			// any other panel signs the user out.
			SddApplication.clearCurrentUser();
			break;
		case 1:
			registerLayout.setVisibility(View.VISIBLE);
			// The null check means the category column is loaded and filled only once; a second
			// visit would otherwise add every category row again.
			if(brandTypeMap==null)
			{
				loadBrandTypes();
				// Must follow loadBrandTypes, because fillTypeList iterates brandTypeMap.
				fillTypeList();
			}
			((TextView)findViewById(R.id.title_text)).setText("注册");
			break;
		case 2:
			phoneLoginLayout.setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.title_text)).setText("");
			break;
		case 3:
			forgetLayout.setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.title_text)).setText("找回密码");
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result that carries non-null data closes this screen. requestCode and resultCode are
		// not checked, so this covers the RegisterActivity launch with code 250 and any other
		// result with an Intent.
		if (data != null) {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.acl_login_forget:
			pageIndex = 3;
			updatePage();
			break;
		case R.id.acl_login_register:
			startActivityForResult(new Intent(this, RegisterActivity.class), 250);
			break;
		case R.id.acl_login_login: { // 登陆
			// Set before validation. If a check fails, nothing is enqueued and the value simply
			// waits for the next request.
			requestType = 0;
			Map<String, Object> map = new HashMap<String, Object>();
			String userName = loginUserName.getText().toString().trim();
			// The login name must be a phone number; a failed check shows a toast and returns
			// before any request is built.
			if (!PhoneValidator.isPhoneNumber(userName)) {
				Toast.makeText(this, "请输入正确的手机号码", 0).show();
				return;
			}
			map.put("userName", userName);
			// Length is measured after trim, so "  abc  " counts as 3 characters and is rejected.
			if (loginPassword.getText().toString().trim().length() < 6) {
				Toast.makeText(this, "请输入正确的密码", 0).show();
				return;
			}
			// The map carries the MD5 of the trimmed password, not the typed text. Registration
			// and reset also trim before hashing, so the same password gives the same hash in all
			// three flows.
			String md5 = MD5Util.md5(loginPassword.getText().toString().trim());
			map.put("password", md5);

			// 推送
			map.put("clientType", 1);
			// Attaches the push client's registration id from MiPushClient.getRegId alongside
			// clientType 1.
			map.put("extraPushId", com.xiaomi.mipush.sdk.MiPushClient.getRegId(getApplication()));

			// Logs only the key set, so the hashed password does not reach the log.
			Log.d("LoginActivity", "登陆 mapl===" + map.keySet());
			MapRequest request = new MapRequest("https://www.house-app.example/user_mobile/user/login.do", map);
			request.setListener(this);
			// Event id 1365 goes with the request. The listener set above routes the reply to
			// onAdded, which hides the loading dialog shown next, or to onRemoved.
			TaskEvent event = new TaskEvent(1365, request);
			TaskQueue.getInstance().enqueue(event);
			this.showLoadingDialog(true);

			break;
		}
		case R.id.acl_login_phonelogin:
			pageIndex = 2;
			updatePage();
			break;
		case R.id.activity_login_register_auth_code_btn: // 注册
		{
			// Uses requestType 2, the same as the reset-code button, so both replies go through
			// showSendCodeResult.
			requestType = 2;
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("phone", registerPhone.getText().toString().trim());

			MapRequest request = new MapRequest("http://www.house-app.example/user_mobile/sms/sendVerificationCode.do", map);

			request.setListener(this);
			TaskEvent event = new TaskEvent(1365, request);
			TaskQueue.getInstance().enqueue(event);
			this.showLoadingDialog(true);
			break;
		}
		case R.id.acl_typechose:
			// Toggles the category picker panel open or closed.
			if (typesLayout.getVisibility() == View.GONE)
				typesLayout.setVisibility(View.VISIBLE);
			else
				typesLayout.setVisibility(View.GONE);
			break;
		case R.id.activity_login_register_commit_btn: {
			requestType = 1;
			Map<String, Object> map = new HashMap<String, Object>();

			String email = registerEmail.getText().toString().trim();
			// The phone field doubles as the account name and is sent as userName, the same key
			// login sends.
			String userName = registerPhone.getText().toString().trim();
			String password1 = registerPassword1.getText().toString().trim();
			String password2 = registerPassword2.getText().toString().trim();
			// Checks run in this order: email, phone, password length, password match. Only the
			// first failing check shows its toast.
			if (!PhoneValidator.isEmail(email)) {
				Toast.makeText(this, "请正确输入邮箱", 0).show();
				return;
			}
			if (!PhoneValidator.isPhoneNumber(userName)) {
				Toast.makeText(this, "请正确输入手机号码", 0).show();
				return;
			}
			if (password1.length() < 6) {
				Toast.makeText(this, "密码至少设置六位", 0).show();
				return;
			}
			if (!password1.equals(password2)) {
				Toast.makeText(this, "两次密码设置不一样", 0).show();
				return;
			}

			Log.d("LoginActivity", "industryCategoryId===" + selectedTypeId);
			
			// 推送
			map.put("extraPushId", com.xiaomi.mipush.sdk.MiPushClient.getRegId(getApplication()));

			// Sends 0 when no category was picked.
			map.put("industryCategoryId", selectedTypeId);
			map.put("password", MD5Util.md5(password1));
			map.put("userName", userName);
			map.put("realName", registerUserName.getText().toString().trim());
			map.put("brand", registerBrand.getText().toString().trim());
			map.put("clientType", "1");
			map.put("email", email);
			map.put("code", registerAuthCode.getText().toString().trim());

			Log.d("LoginActivity", "登陆 mapl===" + map.keySet());
			MapRequest request = new MapRequest("https://www.house-app.example/user_mobile/user/register.do", map);
			request.setListener(this);
			TaskEvent event = new TaskEvent(1365, request);
			TaskQueue.getInstance().enqueue(event);
			this.showLoadingDialog(true);

			break;
		}
		case R.id.activity_login_forget_code_btn: { // 找回码
			requestType = 2;
			Map<String, Object> map = new HashMap<String, Object>();

			map.put("phone", forgetPhone.getText().toString().trim());
			MapRequest request = new MapRequest("http://www.house-app.example/user_mobile/sms/sendResetPasswordCode.do", map);
			request.setListener(this);
			TaskEvent event = new TaskEvent(1365, request);
			TaskQueue.getInstance().enqueue(event);
			this.showLoadingDialog(true);

			break;
		}
		case R.id.activity_login_forget_commit_btn: {
			requestType = 3;
			Map<String, Object> map = new HashMap<String, Object>();

			String newPassword = forgetNewPassword.getText().toString().trim();
			// Only the new password's length is checked before sending; the code is sent as typed.
			if (newPassword.length() < 6) {
				Toast.makeText(this, "密码至少设置六位", 0).show();
				return;
			}
			map.put("newPassword", MD5Util.md5(newPassword));
			map.put("code", forgetCode.getText().toString().trim());

			MapRequest request = new MapRequest("https://www.house-app.example/user_mobile/user/resetPassword.do", map);
			request.setListener(this);
			TaskEvent event = new TaskEvent(1365, request);
			TaskQueue.getInstance().enqueue(event);
			this.showLoadingDialog(true);

			break;
		}
		case R.id.activity_login_types:
			// A tap on the picker panel itself closes it. Rows inside have their own click
			// listeners, so taps on them are handled by the type listeners instead.
			typesLayout.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * From any non-login panel, returns to the login panel, which also clears the current user in
	 * updatePage. From the login panel, closes the screen.
	 */
	public void initTitleBar() {
		if (pageIndex != 0) {
			pageIndex = 0;
			updatePage();
		} else {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key so the default finish does not run; initTitleBar decides what
		// happens instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.initTitleBar();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Adds one row per top-level category to the first column and stores the entity as the row's
	 * tag, so the click handler can look up its children. Row order follows the map's key
	 * iteration order.
	 */
	private void fillTypeList() {
		LinearLayout type1 = (LinearLayout)findViewById(R.id.activity_login_type1);
		for(BrandTypeEntity type:brandTypeMap.keySet())
		{
			View tv = getLayoutInflater().inflate(R.layout.item_selectelemnt2, null);
			TextView tv1 = (TextView)tv.findViewById(R.id.item_selectelement_des);
			tv1.setText(type.getTypeS());
			tv1.setTag(type);
			tv1.setOnClickListener(typeGroupListener);
			type1.addView(tv);
		}
	}

	/**
	 * Handles a tap on a top-level category: clears the second column, moves the selected state to
	 * the tapped row and lists that category's sub-categories. The lookup works because the tag is
	 * the key object taken from brandTypeMap.keySet in fillTypeList.
	 */
	class TypeGroupListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v) {
			LinearLayout layout1 = (LinearLayout)findViewById(R.id.activity_login_type1);
			LinearLayout layout2 = (LinearLayout)findViewById(R.id.activity_login_type2);
			layout2.removeAllViews();
			for(int i=0;i<layout1.getChildCount();i++)
			{
				// Each row is an inflated wrapper, so the selected flag is cleared on its inner
				// text view, the same view that holds the tag and listener.
				layout1.getChildAt(i).findViewById(R.id.item_selectelement_des).setSelected(false);
			}
			v.setSelected(true);

			List<BrandTypeEntity> list = brandTypeMap.get(v.getTag());

			for(int i=0;i<list.size();i++)
			{
				View tv = getLayoutInflater().inflate(R.layout.item_selectelemnt2, null);
				TextView tv1 = (TextView)tv.findViewById(R.id.item_selectelement_des);
				tv1.setText(list.get(i).getTypeS());
				tv1.setTag(list.get(i));
				tv1.setOnClickListener(typeItemListener);
				layout2.addView(tv);
			}
		}

	}
	/**
	 * Records a tapped sub-category: closes the picker, stores its id for registration and shows
	 * the tag's toString in the chooser field.
	 */
	class TypeItemListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v) {
			typesLayout.setVisibility(View.GONE);
			BrandTypeEntity bte = (BrandTypeEntity)v.getTag();
			selectedTypeId = bte.getTypeid();
			TextView tc = (TextView)findViewById(R.id.acl_typechose);
			tc.setText(v.getTag().toString());
		}

	}
	private void loadBrandTypes()
	{
		// Takes the map from the BrandTypeHolder singleton rather than making a request.
		brandTypeMap= BrandTypeHolder.getInstance().getBrandMap();
	}
	/**
	 * Sets 60 seconds, disables the reset-code button and starts a background thread running
	 * LoginCountdownRunnable with this activity. countdownSeconds is package-visible, so classes
	 * in this package can reach it.
	 */
	final void startCountdown()
	{
		countdownSeconds = 60;
		forgetCodeButton.setEnabled(false);
		new Thread(new LoginCountdownRunnable(this)).start();
	}
	int countdownSeconds = 0;

	@Override
	public void onAdded(Task request) {
		// The loading dialog is hidden before dispatch, whatever the request type.
		showLoadingDialog(false);
		String cm = request.getPayload().toString();
		Log.d("LoginActivity", "cm===" + cm);
		// Dispatch depends on the static requestType, not on anything in the reply, so the reply
		// is treated as the kind of request last sent. Any other value does nothing beyond hiding
		// the dialog.
		switch(requestType) {
		case 0: // 登陆
			// A login reply also enables the BrandTypeHolder singleton before the result is shown.
			BrandTypeHolder.getInstance().setEnabled(true);
			showLoginResult(cm);
			break;
		case 1: // 注册
			showRegisterResult(cm);
			break;
		case 2: // 验证码
			showSendCodeResult(cm);
			break;
		case 3: // 找回密码
			showResetResult(cm);
			break;
		}
	}

	/**
	 * Each show method passes the payload string to its own handler through runOnUiThread. That
	 * runs the handler at once if already on the UI thread, or posts it there otherwise, so the
	 * handlers may touch views.
	 */
	private void showSendCodeResult(String cm) {
		runOnUiThread(new LoginResultHandler(this, cm));
	}
	private void showResetResult(String cm) {
		runOnUiThread(new LoginFinishRunnable(this, cm));
	}
	private void showLoginResult(String cm) {
		runOnUiThread(new LoginResponseHandler(this, cm));
	}

	private void showRegisterResult(String cm) {
		runOnUiThread(new AlternateLoginHandler(this, cm));
	}

	@Override
	public void onRemoved(Task request) {
		// Failure path: the error toast is built from the failed Task and shown on the UI thread.
		runOnUiThread(new NetworkErrorToast2(this, request));
	}
}
