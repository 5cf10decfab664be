/*
 * Lets the user rate a house in six categories and write a review. Each rating bar updates its own
 * score field, its label and a live average of all six. The commit button leads to initTitleBar,
 * which checks the text length and enqueues a request carrying the six scores, the trimmed text
 * and the intent's houseId. The reply reaches onAdded, which hides the dialog and posts a
 * SubmitCommentTask to the UI thread.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.text.InputFilter;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jofly.sdd.personal.R;

public class OnLineWriteCommentActivity extends BaseLoadingActivity
		implements View.OnClickListener, RatingBar.OnRatingBarChangeListener, ItemListener {

	private TextView priceRatingText, areaRatingText, trafficRatingText,
			supportingRatingText, policyRatingText, competeRatingText;
	private TextView avgScoreText;
	TextView numText;
	EditText editText;

	/**
	 * The scores start at 0, and bars the user has not touched still count as 0 in the average.
	 */
	private float priceScore = 0f, areaScore = 0f, supportingScore = 0f,
			trafficScore = 0f, policyScore = 0f, competeScore = 0f;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_write_comment);

		findViewById(R.id.activity_online_write_comment_commit_btn)
				.setOnClickListener(this);
		findViewById(R.id.activity_online_write_comment_commit_back)
				.setOnClickListener(this);
		findViewById(R.id.activity_online_write_comment_add_image_btn)
				.setOnClickListener(this);
		((RatingBar) findViewById(R.id.activity_online_write_comment_ratingBar_1))
				.setOnRatingBarChangeListener(this);
		((RatingBar) findViewById(R.id.activity_online_write_comment_ratingBar_2))
				.setOnRatingBarChangeListener(this);
		((RatingBar) findViewById(R.id.activity_online_write_comment_ratingBar_3))
				.setOnRatingBarChangeListener(this);
		((RatingBar) findViewById(R.id.activity_online_write_comment_ratingBar_4))
				.setOnRatingBarChangeListener(this);
		((RatingBar) findViewById(R.id.activity_online_write_comment_ratingBar_5))
				.setOnRatingBarChangeListener(this);
		((RatingBar) findViewById(R.id.activity_online_write_comment_ratingBar_6))
				.setOnRatingBarChangeListener(this);

		priceRatingText = (TextView) findViewById(R.id.activity_online_write_comment_ratingBar_1_text);
		areaRatingText = (TextView) findViewById(R.id.activity_online_write_comment_ratingBar_2_text);
		trafficRatingText = (TextView) findViewById(R.id.activity_online_write_comment_ratingBar_3_text);
		supportingRatingText = (TextView) findViewById(R.id.activity_online_write_comment_ratingBar_4_text);
		policyRatingText = (TextView) findViewById(R.id.activity_online_write_comment_ratingBar_5_text);
		competeRatingText = (TextView) findViewById(R.id.activity_online_write_comment_ratingBar_6_text);
		numText = (TextView) findViewById(R.id.activity_online_write_comment_num_text);
		avgScoreText = (TextView) findViewById(R.id.activity_online_write_comment_avg_score);
		editText = (EditText) findViewById(R.id.activity_online_write_comment_edit_text);
		// The watcher is attached once, after the edit box is found.
		editText.addTextChangedListener(new CommentLengthTextWatcher(this));
	}

	/**
	 * Removes every match of the pattern: surrogate pairs whose high half is D83C or D83D, and
	 * single characters from U+2600 to U+27FF. appendReplacement with an empty string drops each
	 * match, and appendTail copies the rest, so input without matches comes back unchanged.
	 */
	String stripEmoji(String results) {
		Pattern emoji = Pattern
				.compile(
						"[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
						Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
		Matcher emojiMatcher = emoji.matcher(results);
		StringBuffer buffer = new StringBuffer();
		while (emojiMatcher.find()) {
			emojiMatcher.appendReplacement(buffer, "");
		}
		emojiMatcher.appendTail(buffer);
		return buffer.toString();
	}

	/**
	 * Despite its name, this method checks and submits the review. Text that is empty after
	 * trimming gets a toast, as does text longer than 300 UTF-16 chars. Exactly 300 is accepted.
	 */
	private void initTitleBar() {
		String description = editText.getText().toString().trim();
		if ("".equals(description)) {
			Toast.makeText(this, "亲~至少评价1个字哦！", Toast.LENGTH_SHORT).show();
		} else {
			if (description.length() > 300) {
				Toast.makeText(this, "亲~评价不能超过300字哦!", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			Map<String, Object> parmas = new HashMap<>();
			parmas.put("policyScore", policyScore);
			parmas.put("competeScore", competeScore);
			parmas.put("areaScore", areaScore);
			parmas.put("description", description);
			parmas.put("priceScore", priceScore);
			parmas.put("trafficScore", trafficScore);
			parmas.put("supportingScore", supportingScore);
			// The id defaults to -1 if the launching intent did not pass one.
			long id = this.getIntent().getLongExtra("houseId", -1);
			
			parmas.put("houseId", id);
			Log.d("OnLineWriteCommentActivity", "id===" + id + "   map===" + parmas);
			MapRequest request = new MapRequest(
					"http://www.housing.example/user_mobile/user/houseComment/addComment.do", parmas);
			request.setListener(this);
			TaskEvent event = new TaskEvent(1365, request);
			TaskQueue.getInstance().enqueue(event);

			// The dialog stays up until onAdded hides it.
			this.showLoadingDialog(true);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_online_write_comment_commit_back:
			this.finish();
			break;
		case R.id.activity_online_write_comment_add_image_btn:
			// Adding images only shows a toast for now.
			Toast.makeText(getApplicationContext(), "add images",
					Toast.LENGTH_SHORT).show();
			break;
		case R.id.activity_online_write_comment_commit_btn:
			this.initTitleBar();
			break;
		}

	}

	/**
	 * An input filter built with this activity when the instance is created.
	 */
	InputFilter emojiFilter = new EmojiFilter(this);

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		int id = ratingBar.getId();
		float average = 0f;
		switch (id) {
		case R.id.activity_online_write_comment_ratingBar_1:
			priceRatingText.setText(rating + "分");
			priceScore = rating;
			// The sum is divided by 6 whether or not every bar has been set. For example, ratings
			// 4, 3, 5 with three bars untouched give 12 / 6 = 2.0.
			average = (priceScore + areaScore + supportingScore + trafficScore
					+ policyScore + competeScore) / 6;
			// The first three characters truncate the average: 17 / 6 = 2.8333 is shown as "2.8",
			// and 5.0 as "5.0".
			avgScoreText.setText(("" + average).substring(0, 3)
					+ "分");
			break;
		case R.id.activity_online_write_comment_ratingBar_2:
			areaRatingText.setText(rating + "分");
			areaScore = rating;
			average = (priceScore + areaScore + supportingScore + trafficScore
					+ policyScore + competeScore) / 6;
			avgScoreText.setText(("" + average).substring(0, 3)
					+ "分");
			break;
		case R.id.activity_online_write_comment_ratingBar_3:
			trafficRatingText.setText(rating + "分");
			supportingScore = rating;
			average = (priceScore + areaScore + supportingScore + trafficScore
					+ policyScore + competeScore) / 6;
			avgScoreText.setText(("" + average).substring(0, 3)
					+ "分");
			break;
		case R.id.activity_online_write_comment_ratingBar_4:
			supportingRatingText.setText(rating
					+ "分");
			trafficScore = rating;
			average = (priceScore + areaScore + supportingScore + trafficScore
					+ policyScore + competeScore) / 6;
			avgScoreText.setText(("" + average).substring(0, 3)
					+ "分");
			break;
		case R.id.activity_online_write_comment_ratingBar_5:
			policyRatingText.setText(rating + "分");
			policyScore = rating;
			average = (priceScore + areaScore + supportingScore + trafficScore
					+ policyScore + competeScore) / 6;
			avgScoreText.setText(("" + average).substring(0, 3)
					+ "分");
			break;
		case R.id.activity_online_write_comment_ratingBar_6:
			competeRatingText.setText(rating + "分");
			competeScore = rating;
			average = (priceScore + areaScore + supportingScore + trafficScore
					+ policyScore + competeScore) / 6;
			avgScoreText.setText(("" + average).substring(0, 3)
					+ "分");
			break;
		}
	}

	@Override
	public void onAdded(Task task) {
		// The payload is turned into a string and passed on, whatever the outcome of the request.
		showLoadingDialog(false);
		String cm = task.getPayload().toString();
		Log.d("OnLineWriteCommentActivity", "cm===" + cm);
		this.showCommitResult(cm);
	}

	@Override
	public void onRemoved(Task task) {

	}

	private void showCommitResult(String results){
		// The result is handled on the main thread, because SubmitCommentTask is posted with
		// runOnUiThread.
		this.runOnUiThread(new SubmitCommentTask(this,results));
	}

}
