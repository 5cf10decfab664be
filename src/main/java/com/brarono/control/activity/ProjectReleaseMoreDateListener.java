/*
 * Confirms the DatePicker's date for ProjectReleaseMore. It shows the date in the start-time
 * label, hides the container and stores the date in release as seconds since the epoch.
 */
package com.brarono.control.activity;

import android.text.format.Time;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import jofly.sdd.personal.R;

/**
 * 
 * @category 日期状态监听器
 *
 */

class ProjectReleaseMoreDateListener implements View.OnClickListener {

	/**
	 * 属主
	 */
	final ProjectReleaseMore activity;

	final DatePicker picker;

	ProjectReleaseMoreDateListener(ProjectReleaseMore activity,
			DatePicker picker) {
		this.activity = activity;
		this.picker = picker;
	}

	@Override
	public void onClick(View v) {
		TextView apm_starttime_text = (TextView) activity
				.findViewById(R.id.apm_starttime_text);
		// getMonth is zero-based, so month 0 is shown as 1. No zero padding is added, so the first
		// day of the first month shows as 1-1 after the year.
		apm_starttime_text.setText(picker.getYear() + "-"
				+ (picker.getMonth() + 1) + "-" + picker.getDayOfMonth()
				+ " ");
		activity.container.setVisibility(View.GONE);
		Time d = new Time();
		d.year = picker.getYear();
		// Time.month is zero-based too, so the picker's month is copied without the +1.
		d.month = picker.getMonth();
		d.monthDay = picker.getDayOfMonth();
		// Time fields are set to local midnight of the picked day. toMillis(true) ignores the DST
		// flag, and dividing by 1000 gives seconds, which the int cast holds only up to
		// Integer.MAX_VALUE.
		d.hour = 0;
		d.minute = 0;
		d.second = 0;
		activity.release.setBuildingStartTime((int) (d.toMillis(true) / 1000));
	}

}
