/*
 * Runs a three-step appointment flow whose three fragments are stacked in one place in the layout.
 * showStep shows one fragment and hides the other two, and it also recolors the step icons,
 * connector bars and step labels to mark progress. onCreate looks the fragments up by id before it
 * calls showStep(1), and showStep depends on those references. The appointment and the visit time
 * are held here and exposed through public setters and a getter. Both the title back button and
 * the system back key open the appointment list and finish this page; the right-hand title button
 * opens house info for the appointment's house.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarono.control.fragment.HouseAppointTimeF1;
import com.brarono.control.fragment.HouseAppointTimeF2;
import com.brarono.control.fragment.HouseAppointTimeF3;
import com.brarono.model.entity.HouseAppointmentEntity;
import com.brarono.model.entity.HouseEntity;

import jofly.sdd.personal.R;

/**
 * 预约时间选择页面
 */
public class HouseAppointTimeActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Null until setAppointment is called; the right-button click reads its house id without a
	 * check.
	 */
	private HouseAppointmentEntity appointment;
	private long visitTime;

	public void setVisitTime(long time) {
		visitTime = time;
	}

	private HouseAppointTimeF1 firstFragment;
	private HouseAppointTimeF2 secondFragment;
	private HouseAppointTimeF3 thirdFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_house_appoint_time);

		findViewById(R.id.ahat_index1).setOnClickListener(this);
		findViewById(R.id.ahat_index2).setOnClickListener(this);
		findViewById(R.id.ahat_index3).setOnClickListener(this);

		// The fragments are declared in the layout and fetched by container id, and showStep
		// relies on all three being non-null.
		firstFragment = (HouseAppointTimeF1) getSupportFragmentManager().findFragmentById(R.id.ahat_frag1);
		secondFragment = (HouseAppointTimeF2) getSupportFragmentManager().findFragmentById(R.id.ahat_frag2);
		thirdFragment = (HouseAppointTimeF3) getSupportFragmentManager().findFragmentById(R.id.ahat_frag3);

		findViewById(R.id.main_back).setOnClickListener(this);
		findViewById(R.id.activity_calculator_right).setOnClickListener(this);
		// 三步叠放在同一位置，开始时只显示第一步
		showStep(1);
	}

	/**
	 * Each case sets the full state of the step 2 and step 3 indicators, so the flow can move
	 * backward as well as forward. The step 1 icon is never changed, and an index outside 1–3
	 * changes nothing. Example: showStep(2) activates icon 2, turns bars 2 and 3 and label 2 red,
	 * leaves bar 4 and label 3 grey, and shows only the second fragment.
	 */
	public void showStep(int index) {
		switch (index) {
		case 1:
			((ImageView) findViewById(R.id.ahat_index2)).setImageResource(R.drawable.appointment_time_icon);
			((ImageView) findViewById(R.id.ahat_index3)).setImageResource(R.drawable.complete_icon);

			// Grey (0x99 on each channel) marks connectors the flow has not reached yet.
			this.findViewById(R.id.ahat_buffer2).setBackgroundColor(Color.rgb(0x99, 0x99, 0x99));
			this.findViewById(R.id.ahat_buffer3).setBackgroundColor(Color.rgb(0x99, 0x99, 0x99));
			this.findViewById(R.id.ahat_buffer4).setBackgroundColor(Color.rgb(0x99, 0x99, 0x99));

			((TextView) findViewById(R.id.ahat_index_text2)).setTextColor(Color.rgb(0x99, 0x99, 0x99));
			((TextView) findViewById(R.id.ahat_index_text3)).setTextColor(Color.rgb(0x99, 0x99, 0x99));

			// commit schedules the transaction, so the visibility change appears on a later pass
			// of the main thread rather than immediately.
			getSupportFragmentManager().beginTransaction().show(firstFragment).hide(secondFragment)
					.hide(thirdFragment).commit();
			break;
		case 2:
			((ImageView) findViewById(R.id.ahat_index2)).setImageResource(R.drawable.appointment_time_icon2);
			((ImageView) findViewById(R.id.ahat_index3)).setImageResource(R.drawable.complete_icon);

			this.findViewById(R.id.ahat_buffer2).setBackgroundColor(getResources().getColor(R.color.main_textcolor_red));
			this.findViewById(R.id.ahat_buffer3).setBackgroundColor(getResources().getColor(R.color.main_textcolor_red));
			this.findViewById(R.id.ahat_buffer4).setBackgroundColor(Color.rgb(0x99, 0x99, 0x99));

			((TextView) findViewById(R.id.ahat_index_text2)).setTextColor(getResources().getColor(R.color.main_textcolor_red));
			((TextView) findViewById(R.id.ahat_index_text3)).setTextColor(Color.rgb(0x99, 0x99, 0x99));

			getSupportFragmentManager().beginTransaction().hide(firstFragment).show(secondFragment)
					.hide(thirdFragment).commit();
			break;
		case 3:
			((ImageView) findViewById(R.id.ahat_index2)).setImageResource(R.drawable.appointment_time_icon2);
			((ImageView) findViewById(R.id.ahat_index3)).setImageResource(R.drawable.complete_icon2);

			this.findViewById(R.id.ahat_buffer2).setBackgroundColor(getResources().getColor(R.color.main_textcolor_red));
			this.findViewById(R.id.ahat_buffer3).setBackgroundColor(getResources().getColor(R.color.main_textcolor_red));
			this.findViewById(R.id.ahat_buffer4).setBackgroundColor(getResources().getColor(R.color.main_textcolor_red));

			((TextView) findViewById(R.id.ahat_index_text2)).setTextColor(getResources().getColor(R.color.main_textcolor_red));
			((TextView) findViewById(R.id.ahat_index_text3)).setTextColor(getResources().getColor(R.color.main_textcolor_red));

			getSupportFragmentManager().beginTransaction().hide(firstFragment).hide(secondFragment)
					.show(thirdFragment).commit();
			break;
		}
	}

	@Override
	public void onClick(View vw) {
		// Only the title back button and the right-hand button are handled; other ids fall through
		// the switch.
		switch (vw.getId()) {
		case R.id.main_back:
			// Opens the list explicitly and then finishes, so leaving lands on the appointment
			// list rather than on whatever screen came before.
			Intent intent = new Intent(this,MyAppointmentActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.activity_calculator_right:
			 Intent intent1 = new Intent(getBaseContext(), HouseInfoActivity.class);
			 // Only the house id is set; HouseInfoActivity reads the "houseentity" extra and loads
			 // the full details by that id.
			 HouseEntity houseentity = new HouseEntity();
			 houseentity.setHouseId(this.appointment.getHouseId());
			 intent1.putExtra("key", 2);
			 intent1.putExtra("houseentity", houseentity);
			 startActivity(intent1);
			 break;
		}
	}

	public void setAppointment(HouseAppointmentEntity appointment) {
		this.appointment = appointment;
	}

	public HouseAppointmentEntity getAppointment() {
		return appointment;
	}

	/**
	 * Back follows the same route as the title back button: after the default handling, the
	 * appointment list is opened and this page is finished.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(this,MyAppointmentActivity.class);
		startActivity(intent);
		finish();
	}
}
