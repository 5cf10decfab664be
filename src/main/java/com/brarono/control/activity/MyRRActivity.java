/*
 * Shows the user's reviews under two top tabs. The review tab holds house and brand lists; the
 * report tab holds problem and answer lists. onCreate wires the tabs and then enqueues two
 * requests. The kind 18 reply is parsed with Gson into the reviews list, and a runnable is posted
 * to the UI thread. The kind 19 payload goes raw to another runnable. Tab switching only changes
 * selection and visibility. Each sub-tab method sets all four ListViews, so only one list is
 * visible at a time.
 */
package com.brarono.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.net.MapRequest;
import com.brarono.model.data.ImageUrls;
import com.brarono.model.entity.MyJoinEntity;
import com.brarono.model.entity.MyReview;
import com.brarono.model.entity.Response;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import in.srain.cube.image.CubeImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class MyRRActivity extends BaseActivity implements View.OnClickListener,
		ItemListener {
	ListView reviewHouseList;
	ListView reviewBrandList;
	ListView problemList;
	ListView answerList;
	
	/**
	 * onAdded replaces reviews with the parsed data, and CommentAdapter reads brandComments.
	 */
	List<MyReview> reviews = new ArrayList<MyReview>();
	List<MyJoinEntity> brandComments = new ArrayList<MyJoinEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_review_report);
		initTitleBar();
		// The requests are enqueued only after initTitleBar has bound the views and listeners.
		initDialogs();
	}

	private void initTitleBar() {
		View backButton = findViewById(R.id.main_back);

		reviewHouseList = (ListView) findViewById(R.id.amrr_review_house);
		reviewBrandList = (ListView) findViewById(R.id.amrr_review_brand);
		problemList = (ListView) findViewById(R.id.amrr_report_problem);
		answerList = (ListView) findViewById(R.id.amrr_report_answer);
		
		backButton.setOnClickListener(this);
		findViewById(R.id.amrr_review).setOnClickListener(this);
		findViewById(R.id.amrr_review_brand_jump).setOnClickListener(this);
		findViewById(R.id.amrr_review_house_jump).setOnClickListener(this);
		findViewById(R.id.amrr_report).setOnClickListener(this);
		findViewById(R.id.amrr_report_answer_jump).setOnClickListener(this);
		findViewById(R.id.amrr_report_problem_jump).setOnClickListener(this);
		
		// Item clicks are wired only on the two review lists; the problem and answer lists get no
		// item listener here.
		reviewHouseList.setOnItemClickListener(new MyRRReviewItemClickListener(this));
		reviewBrandList.setOnItemClickListener(new MyRRShopItemClickListener(this));

		// The order matters. switchReportTab(1) shows the problem list and hides the house list,
		// so the final switchReviewTab(1) is what leaves the review tab with the house list
		// visible.
		switchTab(1);
		switchReportTab(1);
		switchReviewTab(1);
	}

	private void initDialogs() {
		Map<String, Object> args = new HashMap<String, Object>();
		// The request asks for page 1 with a page size of 100, so at most the first 100 reviews
		// come back in this single call.
		args.put("pageNumber", 1);
		args.put("pageSize", 100);
		MapRequest request = new MapRequest("https://www.service.example/user_mobile/userComment/myComment.do", args);
		request.setListener(this);
		// Kinds 18 and 19 are the codes onAdded switches on to tell the two replies apart.
		TaskEvent event = new TaskEvent(18, request);
		TaskQueue.getInstance().enqueue(event);
		
		Map<String, Object> brandParams = new HashMap<String, Object>();
		// The brand comment request sends an empty argument map.
		MapRequest brandRequest = new MapRequest("https://www.service.example/user_mobile/brandUser/myComment.do", brandParams);
		brandRequest.setListener(this);
		TaskEvent brandEvent = new TaskEvent(19, brandRequest);
		TaskQueue.getInstance().enqueue(brandEvent);
	}

	/**
	 * Choosing a top tab also resets its sub-tab to the first one: house for reviews, problem for
	 * reports.
	 */
	private void switchTab(int tabType) {
		switch (tabType) {
		case 1:
			findViewById(R.id.amrr_review).setSelected(true);
			findViewById(R.id.amrr_report).setSelected(false);
			findViewById(R.id.amrr_review_layout).setVisibility(View.VISIBLE);
			findViewById(R.id.amrr_report_layout).setVisibility(View.GONE);
			switchReviewTab(1);
			break;
		case 2:
			findViewById(R.id.amrr_review).setSelected(false);
			findViewById(R.id.amrr_report).setSelected(true);
			findViewById(R.id.amrr_review_layout).setVisibility(View.GONE);
			findViewById(R.id.amrr_report_layout).setVisibility(View.VISIBLE);
			switchReportTab(1);
			break;
		}
	}

	/**
	 * The report lists are hidden here too, because all four lists share one area and only one may
	 * show.
	 */
	private void switchReviewTab(int tabType) {
		if (tabType == 1) {
			findViewById(R.id.amrr_review_brand_jump).setSelected(false);
			findViewById(R.id.amrr_review_house_jump).setSelected(true);

			reviewHouseList.setVisibility(View.VISIBLE);
			reviewBrandList.setVisibility(View.GONE);
			problemList.setVisibility(View.GONE);
			answerList.setVisibility(View.GONE);
		} else {
			findViewById(R.id.amrr_review_brand_jump).setSelected(true);
			findViewById(R.id.amrr_review_house_jump).setSelected(false);

			reviewHouseList.setVisibility(View.GONE);
			reviewBrandList.setVisibility(View.VISIBLE);
			problemList.setVisibility(View.GONE);
			answerList.setVisibility(View.GONE);
		}
	}

	private void switchReportTab(int tabType) {
		if (tabType == 1) {
			findViewById(R.id.amrr_report_answer_jump).setSelected(false);
			findViewById(R.id.amrr_report_problem_jump).setSelected(true);

			reviewHouseList.setVisibility(View.GONE);
			reviewBrandList.setVisibility(View.GONE);
			problemList.setVisibility(View.VISIBLE);
			answerList.setVisibility(View.GONE);
		} else {
			findViewById(R.id.amrr_report_answer_jump).setSelected(true);
			findViewById(R.id.amrr_report_problem_jump).setSelected(false);

			reviewHouseList.setVisibility(View.GONE);
			reviewBrandList.setVisibility(View.GONE);
			problemList.setVisibility(View.GONE);
			answerList.setVisibility(View.VISIBLE);
		}
	}

	// 无数据时显示的图片和提示文字
	View createEmptyView(String text) {
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		ImageView iv = new ImageView(this);
		iv.setImageResource(R.drawable.img_no_data);
		TextView tv = new TextView(this);
		tv.setTextColor(getResources().getColor(R.color.main_textcolor_small));
		// getDimension already returns pixels, so the size is set with COMPLEX_UNIT_PX to avoid
		// scaling it a second time.
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
				.getDimension(R.dimen.main_textsize_big));
		tv.setText(text);
		tv.setGravity(Gravity.CENTER);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// The cast applies before the multiplication, so the dimension is truncated and then
		// doubled; for example, 7.5 px becomes 7 and then 14.
		params.topMargin = (int) getResources().getDimension(
				R.dimen.main_padding_big) * 2;
		params.bottomMargin = (int) getResources().getDimension(
				R.dimen.main_padding_big);
		// The margins are set only on the image; the text is added with default layout parameters.
		iv.setLayoutParams(params);
		ll.addView(iv);
		ll.addView(tv);
		return ll;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_back:
			finish();
			break;
		case R.id.amrr_review:
			switchTab(1);
			break;
		case R.id.amrr_report:
			switchTab(2);
			break;
		case R.id.amrr_review_house_jump:
			switchReviewTab(1);
			break;
		case R.id.amrr_review_brand_jump:
			switchReviewTab(2);
			break;
		case R.id.amrr_report_problem_jump:
			switchReportTab(1);
			break;
		case R.id.amrr_report_answer_jump:
			switchReportTab(2);
			break;
		}
	}

	@Override
	public void onAdded(Task task) {
		Log.i("my_rr", task.getPayload().toString());
		switch (task.getKind()) {
		case 18:
			// The anonymous TypeToken subclass keeps the generic type Response<List<MyReview>> at
			// runtime, which Gson needs to build the nested list.
			TypeToken<Response<List<MyReview>>> t = new TypeToken<Response<List<MyReview>>>(){};
			Gson gson = new Gson();
			Response<List<MyReview>> r = gson.fromJson(task.getPayload().toString(), t.getType());
			// Status -2 posts a login toast and then closes the screen, so the reviews are not
			// updated in that case.
			if(r.status == -2) {
				MyRRLoginToastRunnable runnable = new MyRRLoginToastRunnable(this);
				runOnUiThread(runnable);
				finish();
			} else {
				reviews = r.data;
				MyRRAdapterRunnable runnable = new MyRRAdapterRunnable(this);
				runOnUiThread(runnable);
			}
			break;
		case 19:
			// The brand comment reply is not parsed here; its raw text is passed to
			// MyRRLoadRunnable through showMessage.
			showMessage(task.getPayload().toString());
			break;
		}
	}
	
	private void showMessage(String mes) {
		MyRRLoadRunnable runnable = new MyRRLoadRunnable(this, mes);
		runOnUiThread(runnable);
	}

	@Override
	public void onRemoved(Task task) {

	}
	
	/**
	 * Draws each brand comment with its images, name, star rating and a text label taken from the
	 * star score.
	 */
	public class CommentAdapter extends BaseAdapter {
		CommentAdapter() {
		}

		@Override
		public int getCount() {
			return brandComments.size();
		}

		@Override
		public Object getItem(int position) {
			return brandComments.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(convertView == null) {
				convertView = LayoutInflater.from(getBaseContext()).inflate(R.layout.item_my_comment, null);
			}
			MyJoinEntity entity = brandComments.get(position);
			CubeImageView pic = (CubeImageView) convertView.findViewById(R.id.item_my_join_pic);
			CubeImageView logo = (CubeImageView) convertView.findViewById(R.id.item_my_join_pic_logo);
			TextView name = (TextView) convertView.findViewById(R.id.item_my_join_name);
			TextView status = (TextView) convertView.findViewById(R.id.item_my_join_time);
			RatingBar rb = (RatingBar) convertView.findViewById(R.id.item_my_join_num);
			float rate = entity.getStarScore();
			pic.loadImage(SddApplication.getImageLoader(), entity.getPic());
			logo.loadImage(SddApplication.getRoundedImageLoader(), entity.getPicLog());
			name.setText(entity.getName());
			rb.setRating(rate);
			// The label comes from the first bound the score does not exceed. For example, 3.5
			// fails the check against 3 but passes the check against 4, so it shows 非常满意. A score
			// above 5 sets no label.
			if(rate <= 1) {
				status.setText("差评");
			} else if(rate <= 2) {
				status.setText("一般");
			} else if(rate <= 3) {
				status.setText("满意");
			} else if(rate <= 4) {
				status.setText("非常满意");
			} else if(rate <= 5) {
				status.setText("无可挑剔");
			}
			return convertView;
		}
	}

	public class ReviewAdapter extends BaseAdapter {
		/**
		 * This field shadows the activity's reviews and holds the list passed in, so an instance
		 * keeps showing that list even after onAdded reassigns the activity field.
		 */
		List<MyReview> reviews;
		Activity activity;

		public ReviewAdapter(List<MyReview> reviews, Activity activity) {
			this.reviews = reviews;
			this.activity = activity;
		}

		@Override
		public int getCount() {
			return reviews.size();
		}

		@Override
		public Object getItem(int position) {
			return reviews.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(convertView == null) {
				convertView = activity.getLayoutInflater().inflate(R.layout.item_activity_comment_manage, null);
			}
			RatingBar rb = (RatingBar) convertView.findViewById(R.id.item_activity_comment_manage_ratingbar);
			rb.setRating(reviews.get(position).getAvgScore().floatValue());
			TextView title = (TextView) convertView.findViewById(R.id.item_activity_comment_manage_title);
			title.setText(reviews.get(position).getHouseName());
			TextView area = (TextView) convertView.findViewById(R.id.item_activity_comment_manage_area);
			area.setText(reviews.get(position).getAddress());
			TextView price = (TextView) convertView.findViewById(R.id.item_activity_comment_manage_price);
			// The price goes through intValue, and any result of 0 or below shows 待定 instead of a
			// per-square-metre figure.
			int priceNum = reviews.get(position).getPrice().intValue();
			if(priceNum > 0) {
				price.setText(priceNum + "元/㎡");
			} else {
				price.setText("待定");
			}
			CubeImageView img = (CubeImageView) convertView.findViewById(R.id.item_activity_comment_manage_pic);
			// The default image is loaded through ImageUrls.toScaledImageUrl with the values 210
			// and 160 rather than the raw URL.
			img.loadImage(SddApplication.getImageLoader(), ImageUrls.toScaledImageUrl(reviews.get(position).getDefaultImage(), 210, 160));
			return convertView;
		}

	}
}
