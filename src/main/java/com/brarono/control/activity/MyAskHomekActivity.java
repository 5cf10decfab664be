/*
 * Shows the signed-in user's question-and-answer home: counts plus one paged list that switches
 * among three tabs (tabType 1, 2, 3), each with its own list endpoint. onCreate builds the views
 * and list wiring through initDialogs. onResume resets to page 1, and loadData requests both the
 * counts (task kind 101) and the current tab's list (kind 100). Both responses reach onAdded,
 * which hides the loading dialog and hands the payload to a runnable on the UI thread. parseList
 * merges pages into the questions field, and parseUserInfo stores and redraws the counts. The
 * inner adapter reads questions and tabType directly, so changing either and notifying the adapter
 * redraws every row.
 */
package com.brarono.control.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.net.MapRequest;
import com.brarono.model.entity.MyAskHomeEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.AppUtil;
import com.brarono.view.custom.zrclistview.ZrcAdapterView;
import com.brarono.view.custom.zrclistview.ZrcListView;

import in.srain.cube.image.CubeImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class MyAskHomekActivity extends BaseActivity implements
		View.OnClickListener, ItemListener  {

	// 头像
	private CubeImageView avatarView;
	// 昵称
	private TextView nameView;
	// 问题数量
	private TextView questionsNumView;
	// 回答数量
	private TextView askNumView;
	// 等我答数量
	private TextView waitAnswersNumView;
	// 回复等列表
	ZrcListView listView;
	// 下部layout
	private LinearLayout acceptLayout;
	// 总采纳数量
	private TextView acceptView;
	// 采纳百分比
	private TextView acceptRateView;
	// 无数据及数据加载直接的提示
	private ScrollView noDataLayout;
	// 无数据时文字提示
	private TextView noDataText;
	// 去提问按钮
	private TextView noDataButton;
	// 适配器
	private MyAskHomeAdapter adapter;
	//用户信息
	private MyAskHomeEntity userInfo;
	// 总条数
	int totalSize; 
	// 延迟执行刷新与加载更多
	private Handler handler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_ask_home);
		// Must run after setContentView because it looks up views from that layout. It also
		// creates the Handler and adapter that later callbacks use.
		initDialogs();
	}

	/**
	 * Sends the 1-based pageNumber with a fixed page size of 10. Responses arrive as kind 100 for
	 * every tab, so the tabType in effect when the response is parsed decides how the rows are
	 * drawn.
	 */
	public void loadList(String url) {
		
		
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("pageNumber", pageNumber);
		data.put("pageSize", 10);
		Log.d("MyAskHomekActivity", "url===" + url);
		MapRequest task = new MapRequest(url, data);
		task.setListener(this);
		TaskEvent ev = new TaskEvent(100, task);
		TaskQueue.getInstance().enqueue(ev);
		
	}

	// 获取用户信息
	public void initTitleBar() {
		// The request body is empty, and the response comes back to onAdded as kind 101.
		Map<String, Object> params = new HashMap<String, Object>();

		MapRequest task = new MapRequest("https://www.house-portal.example/user_mobile/questionsUser/userCount.do", params);
		task.setListener(MyAskHomekActivity.this);
		TaskEvent ev = new TaskEvent(101, task);
		TaskQueue.getInstance().enqueue(ev);
	}
	
	/**
	 * Counts and the current tab reload every time the activity comes back to the front.
	 * pageNumber is reset to 1 here, so the first response replaces the list.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		pageNumber = 1;
		loadData();
	}
	
	private void initDialogs() {
		
		findViewById(R.id.main_back).setOnClickListener(this);
		avatarView = (CubeImageView) findViewById(R.id.activity_my_ask_home_user_icon);
		
		nameView = (TextView) findViewById(R.id.activity_my_ask_home_user_name);
		questionsNumView = (TextView) findViewById(R.id.activity_my_ask_home_questions_num);
		questionsNumView.setOnClickListener(this);
		askNumView = (TextView) findViewById(R.id.activity_my_ask_home_ask_num);
		askNumView.setOnClickListener(this);
		waitAnswersNumView = (TextView) findViewById(R.id.activity_my_ask_home_wait_answers_num);
		waitAnswersNumView.setOnClickListener(this);
		
		listView = (ZrcListView) findViewById(R.id.activity_my_ask_home_lv);
		acceptLayout = (LinearLayout) findViewById(R.id.activity_my_ask_home_accept_layout);
		acceptView = (TextView) findViewById(R.id.activity_my_ask_home_accept);
		acceptRateView = (TextView) findViewById(R.id.activity_my_ask_home_accept_rate);
		
		noDataLayout = (ScrollView) findViewById(R.id.activity_my_ask_home_no_data_layout);
		noDataText = (TextView) findViewById(R.id.activity_my_ask_home_no_data_text);
		noDataText.setOnClickListener(this);
		noDataButton = (TextView) findViewById(R.id.activity_my_ask_home_no_data_btn);
		noDataButton.setOnClickListener(this);
		
		//点击listitem
		MyQuestionClickListener clickListener = new MyQuestionClickListener(this);
		((ZrcAdapterView) listView).a(clickListener);
		
		final com.brarono.view.custom.zrclistview.e header = new com.brarono.view.custom.zrclistview.e(this);
		header.a(getResources().getColor(R.color.main_textcolor_red));
		header.b(getResources().getColor(R.color.main_textcolor_red));
		listView.a(header);
		
		com.brarono.view.custom.zrclistview.d footer = new com.brarono.view.custom.zrclistview.d(this);
		footer.a(getResources().getColor(R.color.main_textcolor_red));
		listView.a(footer);
		
		listView.h(R.anim.topitem_in);
		listView.i(R.anim.bottomitem_in);
		
		listView.a(new MyQuestionRefreshListener(this));
		listView.b(new MyQuestionLoadMoreListener(this));
		
		adapter = new MyAskHomeAdapter(this);
		listView.a(adapter);
		
		handler = new Handler();
	}
	
	/**
	 * Both schedule methods post their task one second later on the Handler from initDialogs, so
	 * they must not run before onCreate. That Handler was created on the main thread, so the tasks
	 * run there.
	 */
	final void scheduleRefresh() {
		handler.postDelayed(new MyQuestionRefreshTask(this), 1000);
	}

	final void scheduleLoadMore() {
		handler.postDelayed(new MyQuestionLoadMoreTask(this), 1000);
	}

	private void updateCounts() {
		if (userInfo != null) {
			questionsNumView.setText(userInfo.getQuestionsQty() + "\n" + "问题");
			askNumView.setText(userInfo.getAnswerQty() + "\n" + "回答");
			waitAnswersNumView.setText(userInfo.getTotalQuestionsQty() + "\n"
					+ "等我答");
			acceptView.setText(" " + userInfo.getGoodsAnswerQty() + " ");
			// 采纳百分比
			int rate = 0;
			try {
				rate = userInfo.getGoodsAnswerQty() * 100
						/ userInfo.getAnswerQty(); // getAnswerQty()为0时会抛出异常
			} catch (Exception ex) {
			}
			acceptRateView.setText(" " + rate + "%");
		}
	}
	
	private void loadData() {
		// With no current user the avatar and name keep what they showed, but the requests below
		// are still sent.
		if (SddApplication.getCurrentUser() != null) {
			avatarView.loadImage(SddApplication.getRoundedImageLoader(),
					SddApplication.getCurrentUser().getIcon());
			nameView.setText(SddApplication.getCurrentUser()
					.getRealName());
		}
		// One dialog covers two requests, and onAdded hides it when the first response of either
		// kind arrives.
		showSloadingDialog(true);
		// Every tab reloads the counts as well as its own list. tabType is only set to 1, 2 or 3
		// in this class, so one branch always runs.
		if (tabType == 1) {
			initTitleBar();
			loadList("https://www.house-portal.example/user_mobile/questionsUser/myQuestions.do");
		} else if (tabType == 2) {
			initTitleBar();
			loadList("https://www.house-portal.example/user_mobile/questionsUser/myAnswers.do");
		} else if (tabType == 3) {
			initTitleBar();
			loadList("https://www.house-portal.example/user_mobile/questions/withoutCurrentUserQuestionsList.do");
		}
	}
	/**
	 * Only the answers tab shows the accepted-answers row. The active tab's count uses the yellow
	 * colour and the others use the title colour.
	 */
	private void updateTabColors(){
		if (tabType==1) {
			acceptLayout.setVisibility(View.GONE);
			questionsNumView.setTextColor(getResources().getColor(
					R.color.main_textcolor_yellow));
			askNumView.setTextColor(getResources().getColor(
					R.color.main_textcolor_title));
			waitAnswersNumView.setTextColor(getResources().getColor(
					R.color.main_textcolor_title));
		} else if (tabType==2) {
			acceptLayout.setVisibility(View.VISIBLE);
			questionsNumView.setTextColor(getResources().getColor(
					R.color.main_textcolor_title));
			askNumView.setTextColor(getResources().getColor(
					R.color.main_textcolor_yellow));
			waitAnswersNumView.setTextColor(getResources().getColor(
					R.color.main_textcolor_title));
		} else if (tabType==3) {
			acceptLayout.setVisibility(View.GONE);
			questionsNumView.setTextColor(getResources().getColor(
					R.color.main_textcolor_title));
			askNumView.setTextColor(getResources().getColor(
					R.color.main_textcolor_title));
			waitAnswersNumView.setTextColor(getResources().getColor(
					R.color.main_textcolor_yellow));
		}
	}
	
	int tabType = 1; // tab切换类型，1为问题（默认），2为回答，3为等我答

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_back:
			finish();
			break;
		// A tab reloads only when it is not already current, so a repeat tap does nothing.
		// Switching resets pageNumber so the first response replaces the old tab's items. It does
		// not request the counts again; only loadData does.
		case R.id.activity_my_ask_home_questions_num:
			if (tabType != 1) {
				tabType = 1;
				pageNumber = 1;
				showSloadingDialog(true);
				loadList("https://www.house-portal.example/user_mobile/questionsUser/myQuestions.do");
				updateTabColors();
			}
			break;
		case R.id.activity_my_ask_home_ask_num:
			if (tabType != 2) {
				tabType = 2;
				pageNumber = 1;
				showSloadingDialog(true);
				loadList("https://www.house-portal.example/user_mobile/questionsUser/myAnswers.do");
				updateTabColors();
			}
			break;
		case R.id.activity_my_ask_home_wait_answers_num:
			if (tabType != 3) {
				tabType = 3;
				pageNumber = 1;
				showSloadingDialog(true);
				loadList("https://www.house-portal.example/user_mobile/questions/withoutCurrentUserQuestionsList.do");
				updateTabColors();
			}
			break;
		case R.id.activity_my_ask_home_no_data_btn:
			startActivity(new Intent(this, IWillAskQuestionsActivity.class));// 去提问
			break;
		default:
			break;
		}
	}
	
	//列表
	List<MyAskHomeEntity> questions = new ArrayList<MyAskHomeEntity>();
	/**
	 * While this is 1 a parsed response replaces questions; above 1 it is appended.
	 */
	int pageNumber = 1; 
	
	/**
	 * totalSize is taken only from page-1 responses, and later pages compare against it. With
	 * totalSize 23 and pages of 10: page 1 gives 10 < 23 so n() is called, page 2 gives 20 so o()
	 * is called, and page 3 gives 23 >= 23 so p() is called.
	 */
	final void parseList(String json) {
		
		try {
			TypeToken<Response<List<MyAskHomeEntity>>> type = new MyQuestionListType(this);
			Response<List<MyAskHomeEntity>> resp = new Gson().fromJson(json,type.getType());

			if(resp.data != null){
				if (pageNumber == 1) {
					this.totalSize = resp.totalSize;
					// The field is pointed at the new list rather than filled. The adapter reads
					// the field on every call, so it sees the new reference.
					this.questions.clear();
					this.questions = resp.data;
				} else {
					this.questions.addAll(resp.data);
				}
			}
			
			if(pageNumber == 1){
				adapter.notifyDataSetChanged();
				listView.a("");
				if(this.questions.size() >= this.totalSize)
					listView.p(); 
				else
					listView.n();
			}else{
				adapter.notifyDataSetChanged();
				if(this.questions.size() >= this.totalSize)
					listView.p();
				else
					listView.o();
			}
			
		} catch (Exception ex) {
			// Any failure while parsing or merging lands here, including a null response. The list
			// keeps its old contents, and only the list view state is reset: b("") on page 1, p()
			// otherwise.
			if(pageNumber == 1){
				adapter.notifyDataSetChanged();
				listView.b("");
			}else{
				adapter.notifyDataSetChanged();
				listView.p();
			}
		}
		
		// Runs after either path, so whenever questions is empty the no-data panel replaces the
		// list. Only the questions tab offers the ask button.
		if (questions.size() < 1) {
			listView.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
			if (tabType==1) {
				noDataButton.setVisibility(View.VISIBLE);
				noDataText.setText("暂无问题，赶快去提问吧~");
			} else if (tabType==2) {
				noDataButton.setVisibility(View.GONE);
				noDataText.setText("暂无回答~");
			} else if (tabType==3) {
				noDataButton.setVisibility(View.GONE);
				noDataText.setText("暂无等我答~");
			}
		} else {
			listView.setVisibility(View.VISIBLE);
			noDataLayout.setVisibility(View.GONE);
		}
	}
	
	final void parseUserInfo(String json) {
		try {
			TypeToken<Response<MyAskHomeEntity>> type = new MyQuestionType(this);
			Response<MyAskHomeEntity> resp = new Gson().fromJson(json,type.getType());
			// A null data field keeps the previous userInfo, and updateCounts still redraws from
			// it.
			if(resp.data != null){
				userInfo = resp.data;
			}
			
			// Status -2 clears the stored current user, and the counts are still redrawn
			// afterwards. Any exception here, such as a null response, is discarded.
			if (resp.status == -2) SddApplication.clearCurrentUser();
			
			updateCounts();
		} catch (Exception ex) {}
	}
	
	@Override
	public void onAdded(Task task) {
		String json = task.getPayload().toString();
		Log.d("MyAskHomekActivity", "json===" + json);
		
		showSloadingDialog(false);
		// Parsing and view updates go to a runnable through runOnUiThread, which runs it at once
		// on the UI thread and otherwise queues it there.
		runOnUiThread(new QuestionResultHandler(this, task, json));
	}

	@Override
	public void onRemoved(Task task) {
		
	}

	/**
	 * Rows follow the current tabType, so after a tab switch notifyDataSetChanged must come once
	 * the new list is in place. getItem returns the position itself, not the entity.
	 */
	public class MyAskHomeAdapter extends BaseAdapter {
		private Context context;

		private MyAskHomeAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			return questions.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused as they are, which is why every branch below sets the
			// visibility of each optional view.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_my_ask_home, null);
			}
			MyAskHomeEntity question = questions.get(position);
			LinearLayout headLayout = (LinearLayout) convertView
					.findViewById(R.id.item_my_ask_home_head_layout);
			TextView content = (TextView) convertView
					.findViewById(R.id.item_my_ask_home_content);
			TextView review = (TextView) convertView
					.findViewById(R.id.item_my_ask_home_review);
			TextView time = (TextView) convertView
					.findViewById(R.id.item_my_ask_home_time);
			TextView unreadMessages = (TextView) convertView
					.findViewById(R.id.item_my_ask_home_unread_messages);
			TextView msgcount = (TextView) convertView
					.findViewById(R.id.item_my_ask_home_msgcount);
			
			CubeImageView authorIcon = (CubeImageView) convertView
					.findViewById(R.id.item_my_ask_home_icon);
			TextView authorName = (TextView) convertView
					.findViewById(R.id.item_my_ask_home_name);
			if (tabType==1) {
				if (question.getContent() != null)
					content.setText(question.getContent());
				else
					content.setText("");
				time.setText(AppUtil.formatDate(question.getAddTime()));
				review.setVisibility(View.GONE);
				headLayout.setVisibility(View.GONE);
				// More than 99 new answers shows "99+". The total is capped at "999+" in every
				// tab, so 1000 shows "999+" while 999 shows "999".
				if (question.getNewAnswerQty() > 0) {
					unreadMessages.setVisibility(View.VISIBLE);
					if (question.getNewAnswerQty() > 99)
						unreadMessages.setText("99+");
					else
						unreadMessages.setText(question.getNewAnswerQty() + "");
				} else {
					unreadMessages.setVisibility(View.GONE);
				}
				if (question.getTotalAnswerQty() > 999)
					msgcount.setText("999+");
				else
					msgcount.setText(question.getTotalAnswerQty() + "");
			} else if (tabType==2) {
				if (question.getContent() != null)
					content.setText(question.getContent());
				else
					content.setText("");
				time.setText(AppUtil.formatDate(question.getAddTime()));
				unreadMessages.setVisibility(View.GONE);
				headLayout.setVisibility(View.GONE);
				// The answer text appears only when both the answer object and its content exist.
				// Otherwise it is hidden, so a recycled row does not keep an older answer.
				if (question.getMyLastOrBaseAnswer()!=null&&question.getMyLastOrBaseAnswer().getAnswerContent()!=null) {
					review.setText(question.getMyLastOrBaseAnswer().getAnswerContent());
					review.setVisibility(View.VISIBLE);
				} else {
					review.setVisibility(View.GONE);
				}
				if (question.getTotalAnswerQty() > 999)
					msgcount.setText("999+");
				else
					msgcount.setText(question.getTotalAnswerQty() + "");
			} else if (tabType==3) {
				if (question.getContent() != null)
					content.setText(question.getContent());
				else
					content.setText("");
				// This tab shows date and time plus the author's avatar and name, while the other
				// tabs use formatDate.
				time.setText(AppUtil.formatDateTime(question.getAddTime()));
				review.setVisibility(View.GONE);
				unreadMessages.setVisibility(View.GONE);
				headLayout.setVisibility(View.VISIBLE);
				authorIcon.loadImage(SddApplication.getRoundedImageLoader(), question.getAuthorIcon());
				authorName.setText(question.getAuthor());
				if (question.getTotalAnswerQty() > 999)
					msgcount.setText("999+");
				else
					msgcount.setText(question.getTotalAnswerQty() + "");
			}
			return convertView;
		}

	}

}
