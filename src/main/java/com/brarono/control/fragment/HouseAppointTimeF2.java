/*
 * Lets the user pick a visit date for the host's appointment and send it to the server, and fills
 * a details panel from that appointment. onActivityCreated builds a DatePickerDialog bounded to a
 * window starting now and wires the choose and commit buttons to onClick. The chosen time lives in
 * appointmentVisitTime, and commit refuses to submit while it is not positive. A submitted change
 * returns through onAdded, which hides the loading dialog and hands the finished task to
 * HouseAppointSaveTask on the main thread. The appointment shared through HouseAppointTimeActivity
 * must already be set before submitting or calling showAppointInfo.
 */
package com.brarono.control.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.control.activity.BaseActivity;
import com.brarono.control.activity.HouseAppointTimeActivity;
import com.brarono.net.MapRequest;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.AppUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

public class HouseAppointTimeF2 extends Fragment implements View.OnClickListener,
		ItemListener {

	HouseAppointTimeActivity activity;
	private DatePickerDialog datePicker;
	/**
	 * Selected visit time; -1 means nothing chosen yet. No code in this class assigns it, so it is
	 * package-private and has to be written from elsewhere in the package before commit will
	 * submit.
	 */
	long appointmentVisitTime = -1;

	public HouseAppointTimeF2() {
	}

	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);
		try {
			activity = (HouseAppointTimeActivity) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString()
					+ " must implement HouseAppointTimeActivity");
		}
	}

	@Override
	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup,
			Bundle bundle) {
		return layoutinflater.inflate(R.layout.fragment_hptf2,
				viewgroup, false);
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		Calendar calendar = Calendar.getInstance();
		// The dialog opens on tomorrow's day of month; the month passed is Calendar's zero-based
		// index, which DatePickerDialog also expects.
		datePicker = new DatePickerDialog(getActivity(),
				new HouseAppointDateListener(this), calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE) + 1);
		datePicker.setTitle("预约时间");
		// Dates can be picked from today up to one month ahead
		Calendar maxDate = Calendar.getInstance();
		// Calendar.set is lenient, so month+1 rolls over: on 15 December it gives 15 January of
		// the next year, and on 31 January it gives 31 February, which normalises into early
		// March.
		maxDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1,
				calendar.get(Calendar.DATE));
		datePicker.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
		// The minimum is the current instant, so earlier days cannot be picked.
		datePicker.getDatePicker().setMinDate(calendar.getTimeInMillis());

		getActivity().findViewById(R.id.fhptf2_time_chose).setOnClickListener(
				this);
		getActivity().findViewById(R.id.fhptf2_commit).setOnClickListener(this);
	}

	/**
	 * Sends the appointment's visit id and the chosen time as kind 100; the reply arrives in
	 * onAdded, which hides the loading dialog shown here.
	 */
	private void submitAppointTime() {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("houseAppointmentVisitId",
				activity.getAppointment().getHouseAppointmentVisitId());
		param.put("appointmentVisitTime", appointmentVisitTime);
		MapRequest mapRequest = new MapRequest(
				"https://www.estate.example/user_mobile/houseAppointmentVisit/changeAppointmentVisitTime.do", param);
		mapRequest.setListener(this);
		TaskEvent taskEvent = new TaskEvent(
				100, mapRequest);
		TaskQueue.getInstance().enqueue(taskEvent);
		((BaseActivity) getActivity()).showLoadingDialog(true);
	}

	/**
	 * Fills the fhptf3_* views from the host's appointment, looked up through the activity, so
	 * those views must be in its hierarchy when this runs.
	 */
	final void showAppointInfo() {
		TextView zoneText = (TextView) getActivity().findViewById(
				R.id.fhptf3_appoint_zone);
		// Summary line in the form house(floor/zone/area㎡), e.g. "Tower A(3F/East/120㎡)".
		zoneText.setText(activity.getAppointment().getHouseName() + "("
				+ activity.getAppointment().getFloorName() + "/"
				+ activity.getAppointment().getAppointmentAreaName()  + "/" + activity.getAppointment().getArea() + "㎡)");
		// The number and time labels are always rewritten, so a missing value clears any earlier
		// text down to the bare label.
		if (activity.getAppointment().getAppointmentNumber() != null) {
			TextView numberText = (TextView) getActivity().findViewById(
					R.id.fhptf3_appoint_number);
			numberText.setText("预约号："
					+ activity.getAppointment().getAppointmentNumber());
		} else {
			TextView numberText = (TextView) getActivity().findViewById(
					R.id.fhptf3_appoint_number);
			numberText.setText("预约号：");
		}
		// Only a positive timestamp is formatted with AppUtil.formatDate; zero or a negative value
		// counts as unset.
		if (activity.getAppointment().getAppointmentVisitTime() > 0) {
			TextView timeText = (TextView) getActivity().findViewById(
					R.id.fhptf3_appoint_time);
			timeText.setText("预约时间："
					+ AppUtil.formatDate(activity.getAppointment()
							.getAppointmentVisitTime()));
		} else {
			TextView timeText = (TextView) getActivity().findViewById(
					R.id.fhptf3_appoint_time);
			timeText.setText("预约时间：");
		}
		if (activity.getAppointment().getHouseName() != null) {
			TextView houseNameText = (TextView) getActivity().findViewById(
					R.id.fhptf3_housename);
			houseNameText.setText(activity.getAppointment().getHouseName());
		}
		if (activity.getAppointment().getRealName() != null) {
			TextView nameText = (TextView) getActivity().findViewById(
					R.id.fhptf3_name);
			nameText.setText(activity.getAppointment().getRealName());
		}
		TextView phoneText = (TextView) getActivity().findViewById(
				R.id.fhptf3_phone);
		phoneText.setText(activity.getAppointment().getPhone() + "");

		if (activity.getAppointment().getUserIndustryCategoryName() != null) {
			TextView userIndustryCategoryNameText = (TextView) getActivity().findViewById(
					R.id.fhptf3_industry);
			userIndustryCategoryNameText.setText(activity.getAppointment().getUserIndustryCategoryName());
		}
		if (activity.getAppointment().getBrandName() != null) {
			TextView brandNameText = (TextView) getActivity().findViewById(
					R.id.fhptf3_brand);
			brandNameText.setText(activity.getAppointment().getBrandName());
		}
		if (activity.getAppointment().getCompany() != null) {
			TextView companyText = (TextView) getActivity().findViewById(
					R.id.fhptf3_company);
			companyText.setText(activity.getAppointment().getCompany());
		}
		if (activity.getAppointment().getDeptName() != null) {
			TextView deptNameText = (TextView) getActivity().findViewById(
					R.id.fhptf3_department);
			deptNameText.setText(activity.getAppointment().getDeptName());
		}
		if (activity.getAppointment().getPostCategoryName() != null) {
			TextView postCategoryNameText = (TextView) getActivity().findViewById(
					R.id.fhptf3_office);
			postCategoryNameText.setText(activity.getAppointment().getPostCategoryName());
		}
		if (activity.getAppointment().getIndustryCategoryName() != null) {
			TextView industryCategoryNameText = (TextView) getActivity().findViewById(
					R.id.fhptf3_format);
			industryCategoryNameText.setText(activity.getAppointment().getIndustryCategoryName());
		}
		if (activity.getAppointment().getFloorName() != null) {
			TextView floorNameText = (TextView) getActivity()
					.findViewById(R.id.fhptf3_floor);
			floorNameText.setText(activity.getAppointment().getFloorName());
		}
		if (activity.getAppointment().getAppointmentAreaName() != null) {
			TextView appointmentAreaNameText = (TextView) getActivity()
					.findViewById(R.id.fhptf3_zone);
			appointmentAreaNameText.setText(activity.getAppointment()
					.getAppointmentAreaName());
		}
		if(activity.getAppointment().getArea() != null){
			TextView areaText = (TextView) getActivity()
					.findViewById(R.id.fhptf3_area);
			areaText.setText(activity.getAppointment()
					.getArea()+"㎡");
		}
	}

	@Override
	public void onClick(View v) {
		// Both buttons share this handler and are told apart by view id.
		switch (v.getId()) {
		case R.id.fhptf2_time_chose:
			datePicker.show();
			break;
		case R.id.fhptf2_commit:
			// Blocks submission until a time has been chosen, showing a short toast instead of
			// sending a request.
			if (appointmentVisitTime <= 0) {
				Toast.makeText(getActivity(), "请选择制定看房时间", 0).show();

			} else {
				submitAppointTime();
			}

			break;
		default:
			break;
		}
	}

	@Override
	public void onAdded(Task task) {
		// Returns when detached, since getActivity() is then null. Every finished task goes to
		// HouseAppointSaveTask without a kind check; in this class the only queued request is the
		// kind 100 submission.
		Activity host = getActivity();
		if (host == null) {
			return;
		}
		((BaseActivity) host).showLoadingDialog(false);
		Log.d("ShopAppointmentThree", "json===" + task.getPayload().toString());
		host.runOnUiThread(
				new HouseAppointSaveTask(this, task));
	}

	@Override
	public void onRemoved(Task task) {
	}

}
