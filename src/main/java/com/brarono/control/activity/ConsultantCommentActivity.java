/*
 * Lets the user rate a consultant and leave a comment. The rating bar stores the score and updates
 * two labels, and CommentTextWatcher watches the text box. The commit button calls submitComment,
 * which sends the consultant id from the intent, the trimmed text and the score as task kind 1365.
 * onAdded hides the dialog and passes the raw reply to CommentResultRunnable on the UI thread.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

public class ConsultantCommentActivity extends BaseActivity implements View.OnClickListener, RatingBar.OnRatingBarChangeListener, ItemListener{

	private EditText commentEdit;
	private TextView ratingText, avgScoreText;
	TextView numText;
	
	/**
	 * Stays 0.0 until the rating bar changes, so a comment sent without touching the bar carries a
	 * score of 0.0.
	 */
	private float score = 0.0f;
	
	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.activity_consultant_comment);
		findViewById(R.id.activity_consultant_comment_commit_btn).setOnClickListener(this);
		findViewById(R.id.activity_consultant_comment_back).setOnClickListener(this);
		findViewById(R.id.activity_consultant_comment_add_image_btn).setOnClickListener(this);
		((RatingBar)findViewById(R.id.activity_consultant_comment_ratingBar)).setOnRatingBarChangeListener(this);
		ratingText = (TextView) findViewById(R.id.activity_consultant_comment_ratingBar_text);
		numText = (TextView) findViewById(R.id.activity_consultant_comment_num_text);
		avgScoreText = (TextView) findViewById(R.id.activity_consultant_comment_avg_score);
		commentEdit = (EditText) findViewById(R.id.activity_consultant_comment_edit_text);
		
		commentEdit.addTextChangedListener(new CommentTextWatcher(this));
	}
	
	private void submitComment(){//提交留言
		Map<String, Object> params = new HashMap<String, Object>();
		// If the "userId" extra is missing this is -1, and it is sent as is.
		long userId = getIntent().getLongExtra("userId", -1);
		
		params.put("consultantUserId",userId);
		
		// Leading and trailing whitespace is trimmed before the text is logged and sent.
		String description = commentEdit.getText().toString().trim();
		Log.d("OnLineWriteCommentActivity", "descrip==="+description);
		params.put("commentContent", description);
		params.put("commentScore", score);
		Log.d("OnLineWriteCommentActivity", "userId==="+userId+"   map==="+params);
		MapRequest request = new MapRequest("http://www.housing.example/user_mobile/user/house/addConsultantComment.do", params);

		request.setListener(this);
		TaskEvent event = new TaskEvent(1365, request);
		TaskQueue.getInstance().enqueue(event);

		showLoadingDialog(true);
	} 

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_consultant_comment_back:
			finish();
			break;
		case R.id.activity_consultant_comment_commit_btn:
			submitComment();
			break;
		case R.id.activity_consultant_comment_add_image_btn:
			Toast.makeText(getApplicationContext(), "add images", Toast.LENGTH_SHORT).show();
			break;
		}
	}


	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		// Checking the view id means only this screen's rating bar updates the score.
		switch (ratingBar.getId()) {
		case R.id.activity_consultant_comment_ratingBar:
			ratingText.setText(rating+"分");
			// The same rating is saved for submitComment and also shown in the average-score
			// label.
			score = rating;
			avgScoreText.setText(score+"分");
			break;
		default:
			break;
		}
	}

	@Override
	public void onAdded(Task task) {
		showLoadingDialog(false);
		// The whole payload string is shown as the result, without parsing.
		String cm = task.getPayload().toString();
		Log.d("OnLineWriteCommentActivity", "cm==="+cm);
		showCommitResult(cm);
	}

	@Override
	public void onRemoved(Task task) {
	}
	private void showCommitResult(String msg) {
		runOnUiThread(new CommentResultRunnable(this, msg));
	}
}
