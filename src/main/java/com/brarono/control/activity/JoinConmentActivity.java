/*
 * Lets the user rate the shop item passed in the "item" extra with 1 to 5 stars and a short text,
 * then sends both to the server. onCreate leaves without building the screen when the extra is
 * missing. Star taps go through onClick to setStarRating, which keeps starScore and the star
 * images in step. The commit button validates the input, enqueues one request on the shared
 * TaskQueue and sets submitting. onAdded clears submitting and posts the server reply to
 * JoinConmentSubmitResult on the UI thread.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.brarono.model.entity.ShopItem;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

public class JoinConmentActivity extends BaseLoadingActivity implements View.OnClickListener, ItemListener{

	/**
	 * Source of the brandId sent with the comment; when it is null the activity finishes before
	 * any view is wired.
	 */
	private ShopItem shopItem;
	private ImageView star1, star2, star3, star4, star5;
	private EditText commentEdit;
	/**
	 * Zero means no star chosen yet, and initDialogs refuses to submit in that state; otherwise it
	 * holds 1 to 5.
	 */
	private int starScore = 0;
	
	/**
	 * True from the moment a request is enqueued until onAdded runs, so repeated taps on commit
	 * send nothing.
	 */
	private boolean submitting = false;
	

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_join_comment);
		shopItem = (ShopItem)getIntent().getSerializableExtra("item");
		if(shopItem == null){
			Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
			// The views are never looked up on this path, so onClick and setStarRating must not be
			// reached after it.
			finish();
		}else{
			initTitleBar();
		}
	}

	/**
	 * Routes the five stars, the commit button and the back button to this activity's onClick, so
	 * all taps meet in one switch on the view id.
	 */
	private void initTitleBar() {
		star1 = (ImageView)findViewById(R.id.activity_join_comment_iv_1);
		star2 = (ImageView)findViewById(R.id.activity_join_comment_iv_2);
		star3 = (ImageView)findViewById(R.id.activity_join_comment_iv_3);
		star4 = (ImageView)findViewById(R.id.activity_join_comment_iv_4);
		star5 = (ImageView)findViewById(R.id.activity_join_comment_iv_5);
		commentEdit = (EditText)findViewById(R.id.activity_join_comment_edit);
		star1.setOnClickListener(this);
		star2.setOnClickListener(this);
		star3.setOnClickListener(this);
		star4.setOnClickListener(this);
		star5.setOnClickListener(this);
		findViewById(R.id.activity_join_comment_commit_btn).setOnClickListener(this);
		findViewById(R.id.main_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.main_back:
			InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			View focus = getCurrentFocus();
			// getCurrentFocus returns null when no view holds focus, and the window token cannot
			// be read then.
			if(focus != null){
				imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
			finish();
			break;
		case R.id.activity_join_comment_iv_1:
			setStarRating(1);
			break;
		case R.id.activity_join_comment_iv_2:
			setStarRating(2);
			break;
		case R.id.activity_join_comment_iv_3:
			setStarRating(3);
			break;
		case R.id.activity_join_comment_iv_4:
			setStarRating(4);
			break;
		case R.id.activity_join_comment_iv_5:
			setStarRating(5);
			break;
		case R.id.activity_join_comment_commit_btn:
			initDialogs();
			break;
		}
	}
	
	/**
	 * Checks the rating, then empty text, then length, showing one toast for the first failure;
	 * the text is trimmed, so only spaces counts as empty. For example, 3 stars with one character
	 * is sent, while 301 characters are rejected.
	 */
	private void initDialogs(){
		if(!submitting){
			String comment = commentEdit.getText().toString().trim();
			if(starScore == 0){
				Toast.makeText(this, "您尚未评价", Toast.LENGTH_SHORT).show();
			}else if("".equals(comment)){
				Toast.makeText(this, "亲~至少评价1个字哦！", Toast.LENGTH_SHORT).show();
			}else if(comment.length() > 300){
				Toast.makeText(this, "亲~评价不能超过300字哦!", Toast.LENGTH_SHORT).show();
			}else{
				Map<String,Object> params =  new HashMap<String, Object>();
				params.put("brandId", shopItem.getBrandId());
				params.put("starScore", starScore);
				params.put("description", comment);
				MapRequest request = new MapRequest("http://www.server.example/user_mobile/brand/add/comment.do", params);
				request.setListener(this);
				// Kind 1 is never checked in onAdded, because this screen sends only this one
				// request type.
				TaskEvent event = new TaskEvent(1, request);
				TaskQueue.getInstance().enqueue(event);
				showSloadingDialog(true);
				// Set only after the request is queued, so a failed check leaves the user free to
				// try again.
				submitting = true;
			}
		}
	}
	
	/**
	 * Lights stars 1 to rating and dims the rest. For rating 3, stars 1–3 show icon_dianping_on,
	 * stars 4–5 show icon_dianping_off, and starScore becomes 3. A value outside 1–5 changes
	 * nothing.
	 */
	private void setStarRating(int rating){
		switch(rating){
		case 1:
			starScore = 1;
			star1.setImageResource(R.drawable.icon_dianping_on);
			star2.setImageResource(R.drawable.icon_dianping_off);
			star3.setImageResource(R.drawable.icon_dianping_off);
			star4.setImageResource(R.drawable.icon_dianping_off);
			star5.setImageResource(R.drawable.icon_dianping_off);
			break;
		case 2:
			starScore = 2;
			star1.setImageResource(R.drawable.icon_dianping_on);
			star2.setImageResource(R.drawable.icon_dianping_on);
			star3.setImageResource(R.drawable.icon_dianping_off);
			star4.setImageResource(R.drawable.icon_dianping_off);
			star5.setImageResource(R.drawable.icon_dianping_off);
			break;
		case 3:
			starScore = 3;
			star1.setImageResource(R.drawable.icon_dianping_on);
			star2.setImageResource(R.drawable.icon_dianping_on);
			star3.setImageResource(R.drawable.icon_dianping_on);
			star4.setImageResource(R.drawable.icon_dianping_off);
			star5.setImageResource(R.drawable.icon_dianping_off);
			break;
		case 4:
			starScore = 4;
			star1.setImageResource(R.drawable.icon_dianping_on);
			star2.setImageResource(R.drawable.icon_dianping_on);
			star3.setImageResource(R.drawable.icon_dianping_on);
			star4.setImageResource(R.drawable.icon_dianping_on);
			star5.setImageResource(R.drawable.icon_dianping_off);
			break;
		case 5:
			starScore = 5;
			star1.setImageResource(R.drawable.icon_dianping_on);
			star2.setImageResource(R.drawable.icon_dianping_on);
			star3.setImageResource(R.drawable.icon_dianping_on);
			star4.setImageResource(R.drawable.icon_dianping_on);
			star5.setImageResource(R.drawable.icon_dianping_on);
			break;
		}
	}
	
	
	
	/**
	 * runOnUiThread makes JoinConmentSubmitResult run on the main thread, whatever thread delivers
	 * the callback.
	 */
	private void showResult(final String result) {
		Log.d("JoinConmentActivity", "json===" + result);
		runOnUiThread(new JoinConmentSubmitResult(this,result));
	}

	/**
	 * The reply ends the submission: the dialog is closed and submitting is cleared, so a new
	 * submit is possible after any reply.
	 */
	@Override
	public void onAdded(Task task) {
		showSloadingDialog(false);
		showResult(task.getPayload().toString());
		submitting = false;
	}

	@Override
	public void onRemoved(Task task) {
		
	}
}
