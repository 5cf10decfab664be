/*
 * Shows one consultant's profile, rating breakdown and reviews for a given house. onCreate binds
 * the views and reads the house id and consultant from the intent. Each onResume sends a detail
 * request keyed by both ids through the shared task queue and shows a loading dialog. When the
 * task completes, onAdded hides the dialog and hands the response text to a Runnable on the UI
 * thread. showConsultant parses that text, fills the header and rate rows, and rebuilds the review
 * rows through addReviewView.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brarono.model.entity.HouseConsultant;
import com.brarono.model.data.ImageUrls;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 顾问详情
 * 
 *
 */
public class ConsultantInfoActivity extends BaseActivity implements ItemListener{
	private CubeImageView headIcon;
	private TextView nameText;
	private RatingBar ratingBar;
	private TextView aboutText;
	private TextView goodAvgText;
	private TextView goodPercentText;
	private TextView mediumPercentText;
	private TextView badPercentText;
	private TextView goodNumText;
	private TextView mediumNumText;
	private TextView badNumText;
	private ProgressBar goodProgress;
	private ProgressBar mediumProgress;
	private ProgressBar badProgress;
	private LinearLayout reviewLayout;
	/**
	 * Read from the intent in initTitleBar. It is -1 when the extra is absent and is sent in the
	 * request as it is.
	 */
	private long houseId;
	/**
	 * Comes from the "userId" extra as a serialized HouseConsultant. onResume reads its user id,
	 * so it must be set before the activity first resumes.
	 */
	HouseConsultant consultant;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consultantinfo);
		initTitleBar();
	}
	
	private void initTitleBar(){
		houseId= getIntent().getLongExtra("houseId", -1);
		consultant = (HouseConsultant) getIntent().getSerializableExtra("userId");
		reviewLayout = (LinearLayout) findViewById(R.id.activity_consultantinfo_add_view_layout);
		headIcon = (CubeImageView) findViewById(R.id.activity_consultantinfo_head_icon);
		nameText = (TextView) findViewById(R.id.activity_consultantinfo_name);
		ratingBar = (RatingBar) findViewById(R.id.activity_consultantinfo_ratingbar_num);
		aboutText = (TextView) findViewById(R.id.activity_consultantinfo_about);
		goodAvgText = (TextView) findViewById(R.id.activity_consultantinfo_good_comment_avg_num);
		goodPercentText = (TextView) findViewById(R.id.activity_consultantinfo_good_comment_percent);
		mediumPercentText = (TextView) findViewById(R.id.activity_consultantinfo_medium_comment_percent);
		badPercentText = (TextView) findViewById(R.id.activity_consultantinfo_bad_comment_percent);
		goodNumText = (TextView) findViewById(R.id.activity_consultantinfo_good_comment_num);
		mediumNumText = (TextView) findViewById(R.id.activity_consultantinfo_medium_comment_num);
		badNumText = (TextView) findViewById(R.id.activity_consultantinfo_bad_comment_num);
		goodProgress = (ProgressBar) findViewById(R.id.activity_consultantinfo_good_comment_progressBar1);
		mediumProgress = (ProgressBar) findViewById(R.id.activity_consultantinfo_medium_comment_progressBar1);
		badProgress = (ProgressBar) findViewById(R.id.activity_consultantinfo_bad_comment_progressBar1);
		// Each listener is built with this activity, so its handler can reach the activity's
		// state.
		findViewById(R.id.main_back).setOnClickListener(new  ConsultantInfoBackListener(this));
		findViewById(R.id.activity_consultantinfo_phone).setOnClickListener(new ConsultantInfoCallListener(this));
		findViewById(R.id.activity_consultantinfo_chat).setOnClickListener(new ConsultantInfoChatListener(this));
		findViewById(R.id.activity_consultantinfo_comment_btn).setOnClickListener(new ConsultantInfoCommentListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only the first, so returning to this screen fetches the detail
		// again. showConsultant clears the old review rows first, so they are not added twice.
		loadConsultantDetail(houseId,consultant.getUserId());
	}
	
	
	/**
	 * Inflates one review row and appends it to reviewLayout. Callers that rebuild the whole list
	 * must clear the layout first.
	 */
	private void addReviewView(String userId, String realName, String icon, String commentScore, String commentTime, String commentContent){
      View reviewView = getLayoutInflater().inflate(R.layout.item_house_review, null);
      CubeImageView img_icon = (CubeImageView) reviewView.findViewById(R.id.item_house_review_img);
      TextView name = (TextView) reviewView.findViewById(R.id.item_house_review_name);
      RatingBar ratingBar = (RatingBar) reviewView.findViewById(R.id.item_hosue_review_rating);
      // A score that fails to parse, such as null or "abc", leaves the stars at 0 and still builds
      // the row. For example, "4.5" gives four and a half stars.
      float commentScoreF = 0;
      try{
    	  commentScoreF = Float.valueOf(commentScore);
      }catch(Exception e){}
      ratingBar.setRating(commentScoreF);
      TextView info = (TextView) reviewView.findViewById(R.id.item_house_review_info);
      TextView time = (TextView) reviewView.findViewById(R.id.item_house_review_time);
      
      img_icon.loadImage(SddApplication.getImageLoader(), ImageUrls.toScaledImageUrl(icon, 70, 70));
      name.setText(realName);
      info.setText(commentContent);
      // Unlike the score, the time has no fallback. It must be a whole-number string that
      // Long.valueOf accepts before it is formatted.
      time.setText(AppUtil.formatDateTime(Long.valueOf(commentTime)));
      
      reviewLayout.addView(reviewView);
	}
	

	/**
	 * Both ids go into the form map as strings. The TaskEvent wraps the request for the queue, and
	 * this activity is set as the listener that gets the result in onAdded.
	 */
	private void loadConsultantDetail(long houseId, long userId) {
		Log.d("ConsultantInfoActivity", "houseId===" + houseId + "   userId=" + userId);
		
		Map map = new HashMap();
		map.put("houseId", "" + houseId);
		map.put("userId", "" + userId);
		MapRequest task = new MapRequest("http://www.estate-app.example/user_mobile/house/consultantDetail.do",map);
		task.setListener(this);
		TaskEvent event = new TaskEvent(146, task);
		TaskQueue.getInstance().enqueue(event);
		// The dialog is shown after the request is queued and is dismissed in onAdded.
		showLoadingDialog(true);
	}
	
	
	@Override
	public void onRemoved(Task task) {

	}

	@Override
	public void onAdded(Task task) {
		// runOnUiThread runs the Runnable at once if already on the UI thread, and otherwise posts
		// it there, where the views may be changed.
		showLoadingDialog(false);
		String cm = task.getPayload().toString();
		Log.d("ConsultantInfoActivity","cm ==="+task.getPayload().toString() );
		runOnUiThread(new ConsultantInfoLoader(this , cm));		
	}
	
	/**
	 * Expects a JSON object whose "data" holds the profile fields, three rate and three count
	 * strings, and a "commentList" array. A missing key throws JSONException, which is logged and
	 * stops the filling at that point. Fields set before it keep their new values.
	 */
	void showConsultant(String cm) {
	
		try {
			JSONObject obj = new JSONObject(cm);
			JSONObject data = obj.getJSONObject("data");
			
			headIcon.loadImage(SddApplication.getImageLoader(), ImageUrls.toScaledImageUrl(data.getString("icon"), 140, 140));
			nameText.setText(data.getString("realName"));
		
			// avgScore may be JSON null. In that case the stars keep whatever value they had
			// before.
			if (!data.isNull("avgScore")) {
				ratingBar.setRating(Float.valueOf(data.getString("avgScore")));
			}
			
			// Rates are cut at the first '.', so "85.7" becomes "85" and shows as 85%. A rate
			// without a '.' is used as it is.
			String goodPercent = data.getString("goodCommentRate").trim();
			goodPercent = goodPercent.contains(".") ? goodPercent.substring(0, goodPercent.indexOf(".")) : goodPercent;
			String mediumPercent = data.getString("middleCommentRate").trim();
			mediumPercent = mediumPercent.contains(".") ? mediumPercent.substring(0, mediumPercent.indexOf(".")) : mediumPercent;
			String badPercent = data.getString("poorCoommentRate").trim();
			badPercent = badPercent.contains(".") ? badPercent.substring(0, badPercent.indexOf(".")) : badPercent;
			
			// The good rate is shown twice, once in the average label and once in its own row.
			goodAvgText.setText(goodPercent + "%");
			goodPercentText.setText(goodPercent + "%");
			mediumPercentText.setText(mediumPercent + "%");
			badPercentText.setText(badPercent + "%");
			
			// Counts are shown as received with "条" added, so "12" becomes "12条".
			goodNumText.setText(data.getString("goodCommentQty") + "条");
			mediumNumText.setText(data.getString("middleCommentQty") + "条");
			badNumText.setText(data.getString("poorCommentQty") + "条");
			
			// The cut rate strings also serve as progress values. For example, a rate of "85.7"
			// becomes "85" and fills 85 units of the bar.
			goodProgress.setProgress(Integer.valueOf(goodPercent));
			mediumProgress.setProgress(Integer.valueOf(mediumPercent));
			badProgress.setProgress(Integer.valueOf(badPercent));

			aboutText.setText(data.getString("signature"));
			JSONArray commentList = data.getJSONArray("commentList");
			int sum = commentList.length();
	
			Log.d("ConsultantInfoActivity", "num===" + sum);
			
			// Clears rows from any earlier load, because onResume reloads each time and
			// addReviewView only appends.
			reviewLayout.removeAllViews();
			for (int i = 0; i < sum; i++) {
				JSONObject temp = commentList.getJSONObject(i);
				addReviewView(temp.getString("userId"), temp.getString("realName"),temp .getString("icon"), temp.getString("commentScore"),temp.getString("commentTime"), temp.getString("commentContent"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Log.d("PicShowActivity", "error。。==" + e.getMessage());
		}
	}

	
}
