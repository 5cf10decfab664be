/*
 * Loads and shows the detail of a forum (mode 19) or an activity (mode 20) whose id comes from the
 * "ase" extra, then leads to the matching signup screen. onCreate picks the layout and posts one
 * detail request tagged 7. onAdded decodes the reply with Gson into forum or activity, depending
 * on the mode, and posts a runnable to the UI thread. showForum and showActivity fill the views
 * and add one row per guest. They then enable the signup button, close it once the event time has
 * passed, or tap it themselves when the "jumpmode" extra is present.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.ActivityEntity;
import com.brarono.model.entity.ActivitySimpleEntity;
import com.brarono.model.entity.ForumEntity;
import com.brarono.model.entity.GuestsEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.AppUtil;

import in.srain.cube.image.CubeImageView;

import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

public class BBSInfoActivity extends BaseActivity implements OnClickListener,
		ItemListener {

	// 19: forum, 20: activity
	private int mode = 19;
	/**
	 * Supplies the id for the request and the event time, in seconds, that decides whether signup
	 * is still open.
	 */
	private ActivitySimpleEntity simpleEntity;
	/**
	 * Filled by onAdded from the reply. forum is used in mode 19 and activity in mode 20.
	 */
	ForumEntity forum;
	ActivityEntity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults to 19 when the extra is missing.
		mode = getIntent().getIntExtra("mode", 19);
		simpleEntity = (ActivitySimpleEntity) getIntent().getSerializableExtra(
				"ase");
		if (simpleEntity == null) {
			// Without the entry there is no id to request, so the screen closes before any layout
			// is set.
			finish();
		} else {
			switch (mode) {
			case 19:
				setContentView(R.layout.activity_bbs_info);
				break;
			case 20:
				setContentView(R.layout.activity_renta_info);
				break;
			default:
				break;
			}
			findViewById(R.id.main_back).setOnClickListener(this);
			Map<String, Object> map = new HashMap<String, Object>();
			switch (mode) {
			case 19:
				map.put("forumsId", simpleEntity.getId());
				MapRequest r = new MapRequest("http://www.app-server.example/user_mobile/dforums/detail.do", map);
				r.setListener(this);
				// Both modes share tag 7, so onAdded tells the replies apart by mode rather than
				// by tag.
				TaskEvent e = new TaskEvent(7, r);
				TaskQueue.getInstance().enqueue(e);
				showLoadingDialog(true);
				break;
			case 20:
				map.put("activityId", simpleEntity.getId());
				r = new MapRequest("http://www.app-server.example/user_mobile/activity/detail.do", map);
				r.setListener(this);
				e = new TaskEvent(7, r);
				TaskQueue.getInstance().enqueue(e);
				showLoadingDialog(true);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_back:
			finish();
			break;
		case R.id.abi_submit_jump:
			Intent intent = new Intent(this, BBSApplyActivity.class);
			switch (mode) {
			case 19:
				// A non-zero flag means the user has already signed up, so no second signup screen
				// opens.
				if (forum.getIsSignuped() != 0) {
					Toast.makeText(getBaseContext(), "您已报名,请不要重复报名",
							Toast.LENGTH_SHORT).show();
					return;
				}

				intent.putExtra("forum", forum);
				break;
			default:
				break;
			}
			// BBSApplyActivity closes at once without a mode, and in mode 19 also without a forum.
			intent.putExtra("mode", mode);
			startActivity(intent);
			break;
		case R.id.ari_submit_jump:
			Intent intent1 = new Intent(getBaseContext(),
					ProjectApplyActivity.class);
			// The same repeat-signup guard applies to activities, which go to ProjectApplyActivity
			// with the entity under "ae".
			if (activity.getIsSignuped() != 0) {
				Toast.makeText(getBaseContext(), "您已报名,请不要重复报名",
						Toast.LENGTH_SHORT).show();
				return;
			}
			intent1.putExtra("ae", activity);
			startActivity(intent1);
			break;
		default:
			break;
		}
	}

	@Override
	public void onAdded(Task task) {
		Log.i("bbsinfo", task.getPayload().toString());
		switch (task.getKind()) {
		case 7:
			// Gson needs a TypeToken to keep the generic argument of Response. Because of erasure,
			// it could not otherwise tell the type of data.
			TypeToken<Response<ForumEntity>> typeToken1;
			TypeToken<Response<ActivityEntity>> typeToken2;
			switch (mode) {
			case 19:
				typeToken1 = new BbsInfoResponseType(this);
				forum = (ForumEntity) ((Response) new Gson().fromJson(task.getPayload().toString(),
						typeToken1.getType())).data;
				runOnUiThread(new BbsInfoLoadRunnable(this));
				break;
			case 20:
				typeToken2 = new BBSInfoTypeToken(this);
				activity = (ActivityEntity) ((Response) new Gson().fromJson(task.getPayload().toString(),
						typeToken2.getType())).data;
				runOnUiThread(new BBSInfoRefreshRunnable(this));
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onRemoved(Task task) {

	}

	final void showActivity(ActivityEntity activity1) {
		((CubeImageView) findViewById(R.id.ari_img)).loadImage(
				SddApplication.getImageLoader(), activity1.getIcon());
		((CubeImageView) findViewById(R.id.ari_pic)).loadImage(
				SddApplication.getImageLoader(), activity1.getActivityImage());
		((TextView) findViewById(R.id.ari_news)).setText(activity1
				.getDescription());
		((TextView) findViewById(R.id.ari_title)).setText(activity1.getTitle());
		((TextView) findViewById(R.id.ari_time)).setText(AppUtil
				.formatDateMinute(activity1.getActivityTime()));
		((TextView) findViewById(R.id.ari_address)).setText(activity1
				.getActivityAddress());
		((TextView) findViewById(R.id.ari_count)).setText(activity1
				.getPeopleAmount() + "人");
		LinearLayout ll = (LinearLayout) findViewById(R.id.ari_guests);
		// Adds one inflated row per guest to the container. Inflating with a null parent leaves
		// the layout params to the container when addView is called.
		for (int i = 0; i < activity1.getGuests().size(); i++) {
			View view = getLayoutInflater().inflate(R.layout.item_bbs_guests,
					null);
			GuestsEntity guest = (GuestsEntity) activity1.getGuests().get(i);
			((CubeImageView) view.findViewById(R.id.ibg_img)).loadImage(
					SddApplication.getImageLoader(), guest.getGuestsAvatar());
			((TextView) view.findViewById(R.id.ibg_name)).setText(guest
					.getGuestsName());
			((TextView) view.findViewById(R.id.ibg_office)).setText(guest
					.getGuestsPost());
			((TextView) view.findViewById(R.id.ibg_address)).setText(guest
					.getGuestsDetail());

			ll.addView(view);
		}

		// A zero signup flag wires the button to onClick. Otherwise the button reads "已报名" on a
		// gray background and gets no listener.
		switch (mode) {
		case 19:
			if (forum.getIsSignuped() == 0) {
				findViewById(R.id.ari_submit_jump).setOnClickListener(this);
			} else {
				((TextView) findViewById(R.id.ari_submit_jump)).setText("已报名");
				((TextView) findViewById(R.id.ari_submit_jump))
						.setBackgroundResource(R.drawable.shape_gray_frame_solid_10);
			}
			break;
		case 20:
			if (activity.getIsSignuped() == 0) {
				findViewById(R.id.ari_submit_jump).setOnClickListener(this);
			} else {
				((TextView) findViewById(R.id.ari_submit_jump)).setText("已报名");
				((TextView) findViewById(R.id.ari_submit_jump))
						.setBackgroundResource(R.drawable.shape_gray_frame_solid_10);
			}
			break;
		default:
			break;
		}
		// Any "jumpmode" value other than -1 opens signup straight away, but only while the event
		// time has not passed, and onClick still applies the repeat-signup guard. The 1000L makes
		// the multiplication long: 1,700,000,000 seconds gives 1,700,000,000,000 ms, far beyond
		// the int range.
		if (getIntent().getIntExtra("jumpmode", -1) != -1
				&& simpleEntity.getTime()*1000L >= System.currentTimeMillis()) {
			onClick(findViewById(R.id.ari_submit_jump));
		}
		// the event time is in seconds; once it has passed, signup is closed
		if(simpleEntity.getTime()*1000L < System.currentTimeMillis()){
			// This test is the exact negation of the jump test above, so at most one of the two
			// branches runs. Clearing the listener undoes any listener set earlier.
			findViewById(R.id.ari_submit_jump).setBackgroundResource(
					R.drawable.shape_gray_frame_solid_10);
			findViewById(R.id.ari_submit_jump).setOnClickListener(null);
			((TextView) findViewById(R.id.ari_submit_jump)).setText("已结束");
		}
	}

	final void showForum(ForumEntity forum1) {
		// The forum time is copied into activityTime because BBSApplyActivity's header formats
		// getActivityTime for the date it shows.
		forum1.setActivityTime(forum1.getForumsTime());
		((CubeImageView) findViewById(R.id.abi_img)).loadImage(
				SddApplication.getImageLoader(), forum1.getIcon());
		((TextView) findViewById(R.id.abi_organizers)).setText(forum1
				.getOrganizers());
		((TextView) findViewById(R.id.abi_time)).setText(AppUtil
				.formatDateMinute(forum1.getForumsTime()));
		((TextView) findViewById(R.id.abi_address)).setText(forum1
				.getForumsAddress());
		((TextView) findViewById(R.id.abi_scale)).setText(forum1.getPeopleQty()
				+ "人");
		((TextView) findViewById(R.id.abi_description)).setText(forum1
				.getSummary());

		LinearLayout ll = (LinearLayout) findViewById(R.id.abi_guests);
		// Builds the same guest rows as showActivity, taken from getGuestsList.
		for (int i = 0; i < forum1.getGuestsList().size(); i++) {
			View view = getLayoutInflater().inflate(R.layout.item_bbs_guests,
					null);
			GuestsEntity guest = (GuestsEntity) forum1.getGuestsList().get(i);
			((CubeImageView) view.findViewById(R.id.ibg_img)).loadImage(
					SddApplication.getImageLoader(), guest.getGuestsAvatar());
			((TextView) view.findViewById(R.id.ibg_name)).setText(guest
					.getGuestsName());
			((TextView) view.findViewById(R.id.ibg_office)).setText(guest
					.getGuestsPost());
			((TextView) view.findViewById(R.id.ibg_address)).setText(guest
					.getGuestsDetail());

			ll.addView(view);
		}

		// Unlike showActivity, this sets the listener without checking the signup flag. onClick
		// does that check when the button is tapped.
		findViewById(R.id.abi_submit_jump).setOnClickListener(this);
		if (getIntent().getIntExtra("jumpmode", -1) != -1
				&& simpleEntity.getTime()*1000L >= System.currentTimeMillis()) {
			onClick(findViewById(R.id.abi_submit_jump));
		}
		// the event time is in seconds; once it has passed, signup is closed
		if(simpleEntity.getTime()*1000L < System.currentTimeMillis()){
			// Comes after the auto-jump so that the expired state overrides the listener set
			// above.
			findViewById(R.id.abi_submit_jump).setBackgroundResource(
					R.drawable.shape_gray_frame_solid_10);
			findViewById(R.id.abi_submit_jump).setOnClickListener(null);
			((TextView) findViewById(R.id.abi_submit_jump)).setText("已结束");
		}
	}

}
