/*
 * Collects and submits an application for one house-viewing group passed in the house extra.
 * initTitleBar fills the group summary from that object and binds three buttons to onClick. The
 * code button requests a verification code for the entered phone as task kind 2, and the apply
 * button validates the form and submits it as kind 1. onAdded hides the loading dialog, then posts
 * WatchSignUpMessageRunnable for kind 2 replies or WatchSignUpResultRunnable for any other kind to
 * the UI thread.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.net.MapRequest;
import com.brarono.model.entity.HouseShowings;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.AppUtil;
import com.brarono.tools.PhoneValidator;

import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

/**
 * 看房团报名
 *
 */
public class WatchSignUpActivity extends BaseActivity implements View.OnClickListener,ItemListener {
	
	/**
	 * 姓名输入框
	 */
	private EditText nameInput;
	
	/**
	 * 报名人数输入框
	 */
	private EditText applyNumInput;
	
	/**
	 * 手机号输入框
	 */
	private EditText telephoneInput;
	
	/**
	 * 验证码输入框
	 */
	private EditText authCodeInput;
	
	/**
	 * 看房团标题
	 */
	private TextView titleView;
	
	/**
	 * 报名人数和结束时间
	 */
	private TextView applyNumAndTimeView;
	
	/**
	 * 路线介绍内容
	 */
	private TextView routeIntroView;
	
	/**
	 * 最大优惠
	 */
	private TextView favorableView;
	
	/**
	 * 面积
	 */
	private TextView areaView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_watch_signup);
		
		initTitleBar();
		
	}
	/**
	 * Must be present from onCreate on: a missing house extra makes initTitleBar throw, and the
	 * submit step reads its id.
	 */
	HouseShowings showings;
	private void initTitleBar() {
		
		showings=(HouseShowings) this.getIntent().getSerializableExtra("house");
		
		nameInput = (EditText) findViewById(R.id.activity_watch_signup_name);
		applyNumInput = (EditText) findViewById(R.id.activity_watch_signup_apply_num);
		telephoneInput = (EditText) findViewById(R.id.activity_watch_signup_telephone);
		authCodeInput = (EditText) findViewById(R.id.activity_watch_signup_auth_code);
		
		//标题
		titleView = (TextView) findViewById(R.id.activity_watch_signup_title);
		
		//报名人数和结束时间
		applyNumAndTimeView = (TextView) findViewById(R.id.activity_watch_signup_apply_num_and_time);
		
		//路线介绍内容
		routeIntroView = (TextView) findViewById(R.id.activity_watch_signup_route_intruduce);
		
		//最大优惠
		favorableView = (TextView) findViewById(R.id.activity_watch_signup_favorable);
	
		//面积
		areaView = (TextView) findViewById(R.id.activity_watch_signup_area);
		
		// The summary views are filled from the intent object alone, with no server request.
		titleView.setText(showings.getShowingsTitle());
		
		applyNumAndTimeView.setText("已有"+showings.getApplyPeopleQty()+"人报名,报名截止时间至"+AppUtil.formatDateTime(showings.getShowingsEndtime()));
		
		routeIntroView.setText(showings.getShowingsLineIntroduction());
		
		favorableView.setText(showings.getShowingsMaxPreferential());
		
		areaView.setText(showings.getShowingsErea());
		
		findViewById(R.id.activity_watch_signup_auth_code_btn).setOnClickListener(this);//验证码
		findViewById(R.id.activity_watch_signup_back).setOnClickListener(this);//返回
		findViewById(R.id.activity_watch_signup_apply_btn).setOnClickListener(this);//报名提交
		
	}

	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {
		case R.id.activity_watch_signup_back:   //返回
			finish();
			break;
		case R.id.activity_watch_signup_auth_code_btn:   //获取验证码
			
			Map<String, Object> mapa=new HashMap<String, Object>();
			// The phone is sent trimmed as typed; PhoneValidator runs only on submit.
			mapa.put("phone", telephoneInput.getText().toString().trim());
			
			Log.d("LoginActivity","mapa==="+mapa);
			MapRequest requesta =new MapRequest("http://www.realty.example/user_mobile/sms/sendHouseShowingsCode.do", mapa);
			requesta.setListener(this);
			TaskEvent ea=new TaskEvent(2, requesta);
			TaskQueue.getInstance().enqueue(ea);
			showSloadingDialog(true);
			
			break;
		case R.id.activity_watch_signup_apply_btn:   //报名提交
			Map<String, Object> map=new HashMap<String, Object>();
			// Checks run in the order name, count, phone, code; the first failure shows its toast
			// and returns, so nothing is sent.
			String realName=nameInput.getText().toString().trim();
			if("".equals(realName)){
				Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
				return;
			}
			map.put("realName", realName);
			
			String four=applyNumInput.getText().toString().trim();
			// Any parse failure leaves peopleQty at 0, so "abc", "0" and "-2" are all rejected
			// while "3" passes.
			int peopleQty=0;
			try {
				peopleQty=Integer.valueOf(four);
			} catch (Exception e) {
				
			}
			
			if(peopleQty<1){
				Toast.makeText(this, "请输入报名人数", Toast.LENGTH_SHORT).show();
				return;
			
			}
			
			// The trimmed text is sent rather than the parsed int, so "03" goes out as "03".
			map.put("peopleQty", four);
			
			String phone=telephoneInput.getText().toString().trim();
			boolean bool=PhoneValidator.isMobileNumber(phone);
			if(!bool){
				Toast.makeText(this, "请输入正确手机号码", Toast.LENGTH_SHORT).show();
				return;
			}
			map.put("phone", phone);
			 
			String code=authCodeInput.getText().toString().trim();
			if("".equals(code)){
				Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
				return;
			}
			map.put("code", code);
			
			// Fixed category ids and the showing's id are added to every submission.
			map.put("preferentialCategoryId2", 8);
			map.put("preferentialCategoryId1", 1);
			map.put("houseShowingsId", showings.getHouseShowingsId());
			
			// only the keys are logged so the verification code stays out of the log
			Log.d("LoginActivity","mapl==="+map.keySet());
			MapRequest request =new MapRequest("http://www.realty.example/user_mobile/user/house/apply.do", map);
			request.setListener(this);
			TaskEvent e=new TaskEvent(1, request);
			TaskQueue.getInstance().enqueue(e);
			showSloadingDialog(true);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 异步组装报名结果数据，并更新界面
	 * @param json
	 */
	private void showSignUpResult(String json){
		
		this.runOnUiThread(new WatchSignUpResultRunnable(this, json));
	}
	
	
	/**
	 * 异步组装验证码结果数据，并更新界面
	 * @param json
	 */
	 private void showCodeResult(String json) {
		 this.runOnUiThread(new WatchSignUpMessageRunnable(this, json));

	}
	
	
	
	
	@Override
	public void onAdded(Task response) {
		String json=response.getPayload().toString();
		Log.d("LoginActivity","cm==="+json);
		showSloadingDialog(false);
		// Kind 2 marks a verification-code reply; every other kind is treated as the sign-up
		// reply.
		if(response.getKind()==2){
			showCodeResult(json);
		}else{
			
			showSignUpResult(json);
		}
		
	}

	@Override
	public void onRemoved(Task response) {
		
	}

}
