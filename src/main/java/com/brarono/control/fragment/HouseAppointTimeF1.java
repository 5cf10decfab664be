/*
 * Loads one house-appointment visit by the id passed in the launching intent and shows its house
 * and visitor details. onActivityCreated queues a detail request with this fragment as listener
 * and shows a loading dialog. onAdded parses the reply with Gson, stores the entity on the host
 * HouseAppointTimeActivity and posts AppointTimeRefreshTask to the main thread. The host must be a
 * HouseAppointTimeActivity for the shared appointment and a BaseActivity for the loading dialog.
 * The appointment held by the host is the state that showHouseInfo reads.
 */
package com.brarono.control.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.control.activity.BaseActivity;
import com.brarono.control.activity.HouseAppointTimeActivity;
import com.brarono.net.MapRequest;
import com.brarono.model.entity.HouseAppointmentEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

public class HouseAppointTimeF1 extends Fragment implements ItemListener {

	/**
	 * Host activity, cast in onAttach; it holds the appointment entity that onAdded stores and
	 * showHouseInfo reads.
	 */
	HouseAppointTimeActivity activity;

	public HouseAppointTimeF1() {
	}

	@Override
	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup,
			Bundle bundle) {
		return layoutinflater.inflate(R.layout.fragment_hptf1,
				viewgroup, false);
	}

	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);
		try {
			// Fails at attach time with a descriptive message when the host is any other activity
			// type, rather than failing later at the first use of the field.
			activity = (HouseAppointTimeActivity) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString()
					+ " must implement HouseAppointTimeActivity");
		}
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		// -1 is the default returned when the intent has no "ID" extra, so it marks a missing id;
		// an id of -1 sent on purpose is treated the same way.
		int appointmentId = getActivity().getIntent().getIntExtra("ID", -1);
		if (appointmentId == -1) {
			Toast.makeText(getActivity(), "参数错误", 0).show();
			getActivity().finish();
			return;
		}
		// The request body holds only the visit id; the reply reaches onAdded because this
		// fragment is the request's listener, and kind 36 is the value onAdded switches on.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("houseAppointmentVisitId", appointmentId);
		MapRequest mapRequest = new MapRequest(
				"https://www.estate.example/user_mobile/houseAppointmentVisit/detail.do", param);
		mapRequest.setListener(this);
		TaskEvent taskEvent = new TaskEvent(36,
				mapRequest);
		TaskQueue.getInstance().enqueue(taskEvent);
		((BaseActivity) getActivity()).showLoadingDialog(true);
		// The button is found through the activity rather than the fragment view, which works
		// because onActivityCreated runs after onCreateView has returned the inflated layout.
		getActivity().findViewById(R.id.fhptf1_commit).setOnClickListener(
				new AppointTimeClickListener(this));
	}

	@Override
	public void onAdded(Task task) {
		Log.i("appoint", task.getPayload().toString());
		// When the fragment is detached, getActivity() is null and every later step needs the
		// host, so the result is dropped.
		Activity host = getActivity();
		if (host == null) {
			return;
		}
		((BaseActivity) host).showLoadingDialog(false);
		switch (task.getKind()) {
		case 36:
			// The TypeToken subclass carries the full generic type
			// Response<HouseAppointmentEntity>, so Gson builds the nested data object instead of a
			// plain map.
			TypeToken<Response<HouseAppointmentEntity>> detailToken = new HouseAppointmentType(
					this);
			Response<HouseAppointmentEntity> detailResp = new Gson().fromJson(
					task.getPayload().toString(), detailToken.getType());
			// Status 1 is the only accepted outcome; any other status closes the host activity
			// without a message. runOnUiThread makes the refresh run on the main thread whichever
			// thread delivers this callback.
			if (detailResp.status == 1) {
				activity.setAppointment((HouseAppointmentEntity) detailResp.data);
				host.runOnUiThread(
						new AppointTimeRefreshTask(this));
			} else {
				host.finish();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Copies fields of the host's appointment into TextViews found through the activity, so
	 * setAppointment must have run first and the fragment must be attached. A text field whose
	 * value is null is skipped, leaving that view's previous text; the phone is always written,
	 * turned into a string by concatenation.
	 */
	final void showHouseInfo() {
		if (activity.getAppointment().getHouseName() != null) {
			TextView textView = (TextView) getActivity().findViewById(
					R.id.fhptf1_housename);
			textView.setText(activity.getAppointment().getHouseName());
		}
		if (activity.getAppointment().getRealName() != null) {
			TextView textView = (TextView) getActivity().findViewById(
					R.id.fhptf1_name);
			textView.setText(activity.getAppointment().getRealName());
			// The same name is also written into the fhptf2_name view; because lookup goes through
			// the activity, any view in its hierarchy with that id is reached.
			TextView textView1 = (TextView) getActivity().findViewById(
					R.id.fhptf2_name);
			textView1.setText(activity.getAppointment().getRealName());
		}
		TextView phoneText = (TextView) getActivity().findViewById(
				R.id.fhptf1_phone);
		phoneText.setText(activity.getAppointment().getPhone() + "");

		if (activity.getAppointment().getUserIndustryCategoryName() != null) {
			TextView userIndustryCategoryNameText = (TextView) getActivity().findViewById(
					R.id.fhptf1_industry);
			userIndustryCategoryNameText.setText(activity.getAppointment().getUserIndustryCategoryName());
		}
		if (activity.getAppointment().getBrandName() != null) {
			TextView brandNameText = (TextView) getActivity().findViewById(
					R.id.fhptf1_brand);
			brandNameText.setText(activity.getAppointment().getBrandName());
		}
		if (activity.getAppointment().getCompany() != null) {
			TextView companyText = (TextView) getActivity().findViewById(
					R.id.fhptf1_company);
			companyText.setText(activity.getAppointment().getCompany());
		}
		if (activity.getAppointment().getDeptName() != null) {
			TextView deptNameText = (TextView) getActivity().findViewById(
					R.id.fhptf1_department);
			deptNameText.setText(activity.getAppointment().getDeptName());
		}
		if (activity.getAppointment().getPostCategoryName() != null) {
			TextView postCategoryNameText = (TextView) getActivity().findViewById(
					R.id.fhptf1_office);
			postCategoryNameText.setText(activity.getAppointment().getPostCategoryName());
		}
		if (activity.getAppointment().getIndustryCategoryName() != null) {
			TextView industryCategoryNameText = (TextView) getActivity().findViewById(
					R.id.fhptf1_format);
			industryCategoryNameText.setText(activity.getAppointment().getIndustryCategoryName());
		}
		if (activity.getAppointment().getFloorName() != null) {
			TextView floorNameText = (TextView) getActivity()
					.findViewById(R.id.fhptf1_floor);
			floorNameText.setText(activity.getAppointment().getFloorName());
		}
		if (activity.getAppointment().getAppointmentAreaName() != null) {
			TextView appointmentAreaNameText = (TextView) getActivity()
					.findViewById(R.id.fhptf1_zone);
			appointmentAreaNameText.setText(activity.getAppointment()
					.getAppointmentAreaName());
		}
		// Area is shown with a square-metre suffix, e.g. an area of 120 becomes "120㎡".
		if(activity.getAppointment().getArea() != null){
			TextView areaText = (TextView) getActivity()
					.findViewById(R.id.fhptf1_area);
			areaText.setText(activity.getAppointment()
					.getArea()+"㎡");
		}
	}

	@Override
	public void onRemoved(Task task) {
	}

}
