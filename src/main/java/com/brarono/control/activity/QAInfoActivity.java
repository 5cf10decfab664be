/*
 * Shows one question with its answers and related questions, and lets the user post an answer.
 * onCreate takes the QuestionEntity passed as the "qe" intent extra, sets up the views and two
 * adapters, then enqueues a detail request of kind 121 on the shared TaskQueue. Replies to the
 * requests built here come back through onAdded, which switches on the task kind. Both adapters
 * read the activity's answers, relatedQuestions and question fields on every call, so onAdded
 * replaces those fields and then triggers a refresh. A successful adopt reply (kind 128) enqueues
 * the detail request again so the page reloads.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.net.MapRequest;
import com.brarono.model.entity.AnswerAllEntity;
import com.brarono.model.entity.AnswerEntity;
import com.brarono.model.entity.QuestionEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.AppUtil;

import in.srain.cube.image.CubeImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class QAInfoActivity extends BaseActivity implements View.OnClickListener, ItemListener {
	/**
	 * Replaced as a whole by the kind 121 reply rather than edited in place; AnswerAdapter reads
	 * this field on each call, so the new list shows after the next notifyDataSetChanged.
	 */
	private List<AnswerEntity> answers = new ArrayList<AnswerEntity>();
	private List<QuestionEntity> relatedQuestions = new ArrayList<QuestionEntity>();
	private ListView answerList, relatedList;
	/**
	 * Starts as the intent extra and is replaced by the server's copy in the kind 121 reply. Its
	 * id keys the detail and answer requests, and its author and best-answer fields decide whether
	 * AnswerAdapter shows the adopt link.
	 */
	QuestionEntity question;
	AnswerAdapter answerAdapter;
	private RelatedAdapter relatedAdapter;
	EditText answerInput;
	/**
	 * Both are built in the AnswerAdapter constructor, so they exist only after initTitleBar has
	 * run.
	 */
	android.app.AlertDialog reportDialog, adoptDialog;
	AnswerEntity selectedAnswer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qa_info);
		findViewById(R.id.main_back).setOnClickListener(new QAInfoCloseListener(this));
		// A missing extra ends the activity before any view or request is set up; later code such
		// as onClick and the adopt reload uses question without a null check.
		question = (QuestionEntity) getIntent().getSerializableExtra("qe");
		if (question == null) {
			Toast.makeText(QAInfoActivity.this, "参数错误", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		// Must run before the request below is enqueued, because the reply handling uses the
		// adapters and views created there.
		initTitleBar();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("questionsId", question.getQuestionsId());
		MapRequest mapr = new MapRequest("http://www.app.example/user_mobile/questions/detail.do", params);
		mapr.setListener(this);
		// Kind 121 tags the detail request; onAdded switches on this number, and the adopt handler
		// reuses it to reload.
		TaskEvent te3 = new TaskEvent(121, mapr);
		TaskQueue.getInstance().enqueue(te3);
		showLoadingDialog(true);
	}

	/**
	 * Looks up the answer input, both lists and the submit button, and creates both adapters.
	 * Creating AnswerAdapter also builds the report and adopt dialogs.
	 */
	private void initTitleBar() {
		answerInput = (EditText) findViewById(R.id.aqi_answertext);
		answerList = (ListView) findViewById(R.id.iqai_list);
		relatedList = (ListView) findViewById(R.id.aqi_relatelist);
		findViewById(R.id.aqi_submit).setOnClickListener(this);
		answerAdapter = new AnswerAdapter();
		relatedAdapter = new RelatedAdapter();
		answerList.setAdapter(answerAdapter);
		relatedList.setAdapter(relatedAdapter);
		relatedList.setOnItemClickListener(new QAInfoItemClickListener(this));
		answerInput.setOnClickListener(new QAInfoLoginCheckListener(this));
	}

	/**
	 * Copies the current question into the header views and refreshes both lists. It reads
	 * whatever question, answers and relatedQuestions hold when it is called, so those fields must
	 * be updated first.
	 */
	final void initDialogs() {
		((TextView) findViewById(R.id.iqa_content)).setText(question.getContent());
		findViewById(R.id.iqa_review).setVisibility(View.GONE);
		bindTags((LinearLayout) findViewById(R.id.iqa_tips), question.getTagList());
		((TextView) findViewById(R.id.iqa_msgcount)).setText(question.getTotalAnswerQty() + "");
		((TextView) findViewById(R.id.titlebar_text)).setText(question.getAuthor() + "的问题");
		((TextView) findViewById(R.id.aqi_name)).setText(AppUtil.formatDateTime(question.getAddTime()));
		answerAdapter.notifyDataSetChanged();
		relatedAdapter.notifyDataSetChanged();
	}

	/**
	 * Fills up to three fixed tag views from the list and hides the unused ones; entries past the
	 * third are ignored. Example: with two tags, tag1 and tag2 show their text and tag3 is hidden;
	 * with a null or empty list the whole row is hidden.
	 */
	private void bindTags(LinearLayout v, List<String> tags) {
		if (tags == null || tags.size() < 1) {
			v.setVisibility(View.GONE);
		} else {
			v.setVisibility(View.VISIBLE);
			((TextView) v.findViewById(R.id.iqa_tag1)).setText(tags.get(0));
			if (tags.size() > 1) {
				v.findViewById(R.id.iqa_tag2).setVisibility(View.VISIBLE);
				((TextView) v.findViewById(R.id.iqa_tag2)).setText(tags.get(1));
				if (tags.size() > 2) {
					v.findViewById(R.id.iqa_tag3).setVisibility(View.VISIBLE);
					((TextView) v.findViewById(R.id.iqa_tag3)).setText(tags.get(2));
				} else {
					v.findViewById(R.id.iqa_tag3).setVisibility(View.GONE);
				}
			} else {
				v.findViewById(R.id.iqa_tag2).setVisibility(View.GONE);
				v.findViewById(R.id.iqa_tag3).setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onAdded(Task task) {
		// The small loading indicator is hidden for every reply kind before dispatch.
		showSloadingDialog(false);
		switch (task.getKind()) {
		case 121: // question detail loaded
			Log.i("qainfo", task.getPayload().toString());
			TypeToken<Response<AnswerAllEntity>> type = new QAInfoAnswerTypeToken(this);
			// Parsing runs on whatever thread delivers the reply; only the field updates below are
			// posted to the UI thread.
			Response<AnswerAllEntity> test = new Gson().fromJson(task.getPayload().toString(), type.getType());
			// The lists that the adapters read may change only on the UI thread.
			runOnUiThread(() -> {
				// A reply with no data leaves every field and view unchanged.
				if (test.data == null) {
					Toast.makeText(getBaseContext(), "问题信息出错", Toast.LENGTH_SHORT).show();
					return;
				}
				if (question == null)
					Toast.makeText(getBaseContext(), "问题信息出错", Toast.LENGTH_SHORT).show();
				else
					question = test.data.getQuestions();
				// A null list in the reply keeps the previous list instead of clearing it.
				if (test.data.getAnswerList() != null)
					answers = test.data.getAnswerList();
				if (test.data.getRelatedQuestions() != null)
					relatedQuestions = test.data.getRelatedQuestions();
				new QAInfoLoadRunnable(this).run();
			});
			try {
				// Waits 200 ms on the delivering thread and then hides the full loading dialog
				// shown in onCreate. If the sleep is interrupted, the hide call is skipped and the
				// dialog stays up.
				Thread.sleep(200);
				showLoadingDialog(false);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			break;
		case 120: // answer submitted
			// Re-enables the submit button that onClick disabled, whatever the outcome of the
			// reply.
			findViewById(R.id.aqi_submit).setClickable(true);
			Gson g = new Gson();
			String s = task.getPayload().toString();
			// Parsed with the raw Response class because only status is inspected here. Status 1
			// counts as success; any other value hands the whole parsed response to an error
			// runnable.
			Response<String> r = g.fromJson(s, Response.class);
			if (r.status == 1) {
				runOnUiThread(new QAInfoReplySuccessRunnable(this));
			} else {
				runOnUiThread(new QAInfoErrorToastRunnable(this, r));
			}
			break;
		// Kinds 129, 130 and 131 follow the same pattern as 120. Status 1 posts a success
		// runnable, and anything else posts a runnable that is given the parsed response.
		case 129:
			g = new Gson();
			s = task.getPayload().toString();
			r = g.fromJson(s, Response.class);
			if (r.status == 1) {
				runOnUiThread(new QAInfoLikeRunnable(this));
			} else {
				runOnUiThread(new QAInfoStatusRunnable(this, r));
			}
			break;
		case 130:
			g = new Gson();
			s = task.getPayload().toString();
			r = g.fromJson(s, Response.class);
			if (r.status == 1) {
				runOnUiThread(new QAInfoTreadRunnable(this));
			} else {
				runOnUiThread(new QAInfoToastStatusRunnable(this, r));
			}
			break;
		case 131:
			g = new Gson();
			s = task.getPayload().toString();
			r = g.fromJson(s, Response.class);
			if (r.status == 1) {
				runOnUiThread(new QAInfoReportSuccessRunnable(this));
			} else {
				runOnUiThread(new QAInfoMessageToastRunnable(this, r));
			}
			break;
		case 128:// 标记为最佳答案
			g = new Gson();
			s = task.getPayload().toString();
			r = g.fromJson(s, Response.class);
			if (r.status == 1) {
				runOnUiThread(new QAInfoAdoptRunnable(this));
				// 刷新一下问题信息
				Map<String, Object> params = new HashMap<String, Object>();
				// After a successful adopt, the detail is requested again as kind 121. The
				// question's best-answer fields and the rows' badges then come from the server. No
				// loading dialog is shown for this reload.
				params.put("questionsId", question.getQuestionsId());
				MapRequest mapr = new MapRequest("http://www.app.example/user_mobile/questions/detail.do", params);
				mapr.setListener(this);
				TaskEvent te4 = new TaskEvent(121, mapr);
				TaskQueue.getInstance().enqueue(te4);
			} else {
				runOnUiThread(new QAInfoFailToastRunnable(this, r));
			}
			break;
		}
	}

	@Override
	public void onRemoved(Task task) {
	}

	// UI事件
	@Override
	public void onClick(View v) {
		// Only the submit button is handled here. The answer text is sent as typed, even if empty.
		// The button stays unclickable until the kind 120 reply re-enables it, so repeated taps
		// cannot queue duplicate answers.
		switch (v.getId()) {
		case R.id.aqi_submit:
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("answerContent", answerInput.getText().toString());
			params.put("questionsId", question.getQuestionsId());
			MapRequest mapr = new MapRequest("http://www.app.example/user_mobile/questionsAnswer/addAnswer.do", params);
			mapr.setListener(this);
			TaskEvent te = new TaskEvent(120, mapr);
			TaskQueue.getInstance().enqueue(te);
			showSloadingDialog(true);
			v.setClickable(false);
			break;
		}
	}

	/**
	 * Lists related questions one line each, truncated with an ellipsis. It reads relatedQuestions
	 * on each call, so reassigning that field and notifying is enough.
	 */
	class RelatedAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return relatedQuestions.size();
		}

		@Override
		public Object getItem(int position) {
			return relatedQuestions.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so rows cannot be told apart by id.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				// Rows are inflated once and then reused through convertView; the text is
				// rewritten on every call, so a recycled row shows no stale content.
				v = getLayoutInflater().inflate(R.layout.item_selectelemnt, null);
			}
			TextView tv = (TextView) v.findViewById(R.id.item_selectelement_des);
			tv.setText(relatedQuestions.get(position).getContent());
			tv.setSingleLine();
			tv.setEllipsize(TextUtils.TruncateAt.END);
			return v;
		}
	}

	/**
	 * Renders each answer with author, avatar, time, like and tread counts, plus the adopt, vote
	 * and report controls. The four click listeners are shared by all rows. Each control is tagged
	 * with its row's AnswerEntity, so a listener can find the answer that was clicked.
	 */
	class AnswerAdapter extends BaseAdapter {
		final QAInfoActivity activity = QAInfoActivity.this;
		private View.OnClickListener adoptClickListener = new QAInfoAnswerTagListener(this);
		private View.OnClickListener likeClickListener = new LikeAnswerListener(this);
		private View.OnClickListener unlikeClickListener = new DislikeAnswerListener(this);
		private View.OnClickListener reportClickListener = new ShowReportDialogListener(this);

		/**
		 * Builds the report and adopt dialogs and stores them in the activity fields. Their OK and
		 * cancel buttons get listeners that hold both this adapter and the activity.
		 */
		private AnswerAdapter() {
			// 初始化举报对话框
			View v1 = getLayoutInflater().inflate(R.layout.dialog_answer_report, null);
			v1.findViewById(R.id.dar_cancel).setOnClickListener(new DismissReportDialogListener(this, QAInfoActivity.this));
			v1.findViewById(R.id.dar_ok).setOnClickListener(new ReportAnswerListener(this, QAInfoActivity.this));
			reportDialog = new android.app.AlertDialog.Builder(QAInfoActivity.this).setView(v1).create();

			// 初始化标记为最佳答案对话框
			View v = getLayoutInflater().inflate(R.layout.dialog_answer_adopter, null);
			v.findViewById(R.id.dar_cancel).setOnClickListener(new DismissReportTypeDialogListener(this, QAInfoActivity.this));
			v.findViewById(R.id.dar_ok).setOnClickListener(new MarkGoodsAnswerListener(this, QAInfoActivity.this));
			adoptDialog = new android.app.AlertDialog.Builder(QAInfoActivity.this).setView(v).create();
		}

		@Override
		public int getCount() {
			return answers.size();
		}

		@Override
		public Object getItem(int position) {
			return answers.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				v = getLayoutInflater().inflate(R.layout.item_qainfo, null);
			}
			((TextView) v.findViewById(R.id.iqai_name)).setText(answers.get(position).getAuthor());
			((TextView) v.findViewById(R.id.iqai_content)).setText(answers.get(position).getAnswerContent());
			((TextView) v.findViewById(R.id.iqai_time)).setText(AppUtil.formatDateTime(answers.get(position).getAddTime()));
			((TextView) v.findViewById(R.id.iqai_great)).setText(answers.get(position).getLikeQty() + "");
			((TextView) v.findViewById(R.id.iqai_nogreate)).setText(answers.get(position).getTreadQty() + "");
			((CubeImageView) v.findViewById(R.id.iqai_head)).loadImage(SddApplication.getRoundedImageLoader(), answers.get(position).getAuthorIcon());

			// 问题的作者才显示“采纳为最佳答案”。且一个问题中只能有一个最佳答案
			if ((question.getGoodsAnswerContent() != null && !question.getGoodsAnswerContent().equals("")) || SddApplication.getCurrentUser() == null || question.getUserId() != (SddApplication.getCurrentUser().getUserId())) {
				// The enclosing condition hides the adopt link when a best answer already exists,
				// when nobody is logged in, or when the viewer is not the question's author. In
				// that case only a row with isGoodsAnswer 1 shows the badge. Example: the author
				// viewing a question with empty goodsAnswerContent gets the adopt link on every
				// row and no badge.
				if (answers.get(position).getIsGoodsAnswer() == 1) {
					v.findViewById(R.id.iqai_adoption_img).setVisibility(View.VISIBLE);
					v.findViewById(R.id.iqai_adoption_text).setVisibility(View.GONE);
				} else {
					v.findViewById(R.id.iqai_adoption_img).setVisibility(View.GONE);
					v.findViewById(R.id.iqai_adoption_text).setVisibility(View.GONE);
				}
			} else {
				// When the adopt link is visible, the row's answer is stored as its tag so the
				// shared adopt listener knows which answer to mark.
				v.findViewById(R.id.iqai_adoption_img).setVisibility(View.GONE);
				v.findViewById(R.id.iqai_adoption_text).setVisibility(View.VISIBLE);
				v.findViewById(R.id.iqai_adoption_text).setTag(answers.get(position));
				v.findViewById(R.id.iqai_adoption_text).setOnClickListener(adoptClickListener);
			}

			// A null likeOrTread means the viewer has not voted yet, so both counts are clickable.
			// Value 0 selects the unlike_d2 icon and any other value the like_d2 icon. In both
			// voted cases the listeners are cleared, because a recycled row may still carry
			// listeners from an unvoted answer.
			if (answers.get(position).getLikeOrTread() == null) {
				v.findViewById(R.id.iqai_great).setTag(answers.get(position));
				v.findViewById(R.id.iqai_great).setOnClickListener(likeClickListener);
				v.findViewById(R.id.iqai_nogreate).setTag(answers.get(position));
				v.findViewById(R.id.iqai_nogreate).setOnClickListener(unlikeClickListener);
				((TextView) v.findViewById(R.id.iqai_nogreate)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_unlike_n2), null, null, null);
				((TextView) v.findViewById(R.id.iqai_great)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_like_n2), null, null, null);
			} else if (answers.get(position).getLikeOrTread().equals(0)) {
				((TextView) v.findViewById(R.id.iqai_nogreate)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_unlike_d2), null, null, null);
				((TextView) v.findViewById(R.id.iqai_great)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_like_n2), null, null, null);
				v.findViewById(R.id.iqai_great).setOnClickListener(null);
				v.findViewById(R.id.iqai_nogreate).setOnClickListener(null);
			} else {
				((TextView) v.findViewById(R.id.iqai_great)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_like_d2), null, null, null);
				((TextView) v.findViewById(R.id.iqai_nogreate)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_unlike_n2), null, null, null);
				v.findViewById(R.id.iqai_great).setOnClickListener(null);
				v.findViewById(R.id.iqai_nogreate).setOnClickListener(null);
			}
			// Report stays available on every row, whatever the voting or adopt state.
			v.findViewById(R.id.iqai_report).setTag(answers.get(position));
			v.findViewById(R.id.iqai_report).setOnClickListener(reportClickListener);
			return v;
		}
	}
}
