/*
 * Shows the details of one appointment visit. onCreate reads the "ID" extra, queues a detail
 * request tagged kind 1 with this activity as listener, and shows a loading dialog. onAdded hides
 * the dialog and parses the reply with Gson into a Response that wraps the appointment entity. On
 * status 1 it stores the entity in the appointment field and hands a runnable to the UI thread;
 * any other status shows the server message and closes the page. initTitleBar fills the text views
 * from the appointment field, so it must only run after that field is set.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseAppointmentEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.AppUtil;

import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

/**
 * 预约跳转详情
 */
public class HouseAppointShowActivity extends BaseActivity implements ItemListener {

	/**
	 * Null until a reply arrives with status 1 and non-null data; initTitleBar reads it without a
	 * null check.
	 */
	HouseAppointmentEntity appointment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_house_appoint_show);

		// 获取参数
		int id = getIntent().getIntExtra("ID", -1);
		// -1 is the default when the extra is missing, so the page closes before any request is
		// sent, and the return skips binding the button listeners.
		if (id == -1) {
			Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		// 加载预约详情
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("houseAppointmentVisitId", id);
		MapRequest request = new MapRequest("http://www.house-rental.example/user_mobile/houseAppointmentVisit/detail.do", params);
		request.setListener(this);
		// onAdded does not check the kind, so every reply routed to this listener is parsed as
		// appointment detail.
		TaskEvent event = new TaskEvent(1, request);
		TaskQueue.getInstance().enqueue(event);
		showLoadingDialog(true);

		findViewById(R.id.fhptf3_commite).setOnClickListener(new OpenHouseInfoListener(this));
		findViewById(R.id.main_back).setOnClickListener(new CloseActivityListener(this));
	}
	
	/**
	 * The header uses plain string concatenation, so a null part shows as the text "null", e.g. a
	 * null floor name gives "Name(null/Zone/50㎡)". For the optional fields below, a null value
	 * leaves the layout's default text, while the labelled fields get their bare label.
	 */
	final void initTitleBar() {
		((TextView) findViewById(R.id.fhptf3_appoint_zone)).setText(appointment.getHouseName() + "("+ appointment.getFloorName() +"/"
				+ appointment.getAppointmentAreaName() +"/"+ appointment.getArea() +"㎡)");
		
		//预约号
		if (appointment.getAppointmentNumber() != null) {
			((TextView) findViewById(R.id.fhptf3_appoint_number)).setText("预约号：" + appointment.getAppointmentNumber());
		}else {
			((TextView) findViewById(R.id.fhptf3_appoint_number)).setText("预约号：");
		}
		//预约时间
		if (appointment.getAppointmentVisitTime() > 0) {
			((TextView) findViewById(R.id.fhptf3_appoint_time)).setText("预约时间：" + AppUtil.formatDate(appointment.getAppointmentVisitTime()));
		} else {
			((TextView) findViewById(R.id.fhptf3_appoint_time)).setText("预约时间：");
		}
		//优惠
		if (appointment.getRentPreferentialContent() != null) {
			((TextView) findViewById(R.id.fhptf3_appoint_pref)).setText("独享优惠：" + appointment.getRentPreferentialContent());
		} else {
			((TextView) findViewById(R.id.fhptf3_appoint_pref)).setText("独享优惠：");
		}

		//楼盘
		if(appointment.getHouseName() != null){
			((TextView) findViewById(R.id.fhptf3_housename)).setText(appointment.getHouseName());
		}
		//预约人姓名
		if(appointment.getRealName() != null){
			((TextView) findViewById(R.id.fhptf3_name)).setText(appointment.getRealName());
		}
		//电话
		((TextView) findViewById(R.id.fhptf3_phone)).setText(appointment.getPhone() + "");
		//行业类型
		if(appointment.getUserIndustryCategoryName() != null){
			((TextView) findViewById(R.id.fhptf3_industry)).setText(appointment.getUserIndustryCategoryName());
		}
		//品牌
		if(appointment.getBrandName() != null){
			((TextView) findViewById(R.id.fhptf3_brand)).setText(appointment.getBrandName());
		}
		//公司
		if(appointment.getCompany() != null){
			((TextView) findViewById(R.id.fhptf3_company)).setText(appointment.getCompany());
		}
		//部门
		if(appointment.getDeptName() != null){
			((TextView) findViewById(R.id.fhptf3_department)).setText(appointment.getDeptName());
		}
		//职位
		if(appointment.getPostCategoryName() != null){
			((TextView) findViewById(R.id.fhptf3_office)).setText(appointment.getPostCategoryName());
		}
		//业态
		if(appointment.getIndustryCategoryName()!=null){
			((TextView) findViewById(R.id.fhptf3_format)).setText(appointment.getIndustryCategoryName());
		}
		//楼层
		if(appointment.getFloorName() != null){
			((TextView) findViewById(R.id.fhptf3_floor)).setText(appointment.getFloorName());
		}
		//区块
		if(appointment.getAppointmentAreaName()!=null){
			((TextView) findViewById(R.id.fhptf3_zone)).setText(appointment.getAppointmentAreaName());
		}
		//面积
		if(appointment.getArea() != null){
			((TextView) findViewById(R.id.fhptf3_area)).setText(appointment.getArea() + "㎡");
		}
	}

	@Override
	public void onAdded(Task task) {
		Log.i("appoint",task.getPayload().toString());
		showLoadingDialog(false);
		TypeToken<Response<HouseAppointmentEntity>> typetoken = new HouseAppointmentTypeToken(this);
		Gson gson = new Gson();
		Response<HouseAppointmentEntity> result = gson.fromJson(task.getPayload().toString(), typetoken.getType());
		// Status 1 means success; any other value shows the message and finishes the page without
		// touching appointment.
		if (result.status != 1) {
			Toast.makeText(this, result.message, Toast.LENGTH_SHORT).show();
			finish();
		} else {
			// Null data keeps the previous value, which is null on the first load, yet the
			// runnable is still posted.
			if (result.data != null) {
				appointment = result.data;
			}
			// runOnUiThread runs the runnable immediately if the caller is already on the UI
			// thread, and otherwise posts it there.
			runOnUiThread(new AppointLoadRunnable(HouseAppointShowActivity.this));
		}
	}

	/**
	 * Removal of a task needs no handling here.
	 */
	@Override
	public void onRemoved(Task task) {
	}

}
