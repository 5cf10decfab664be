/*
 * Collects up to the user's chosen tags for a question whose text arrives in the intent as
 * "content", then submits both. The upper TagListView holds the chosen tags and starts with a
 * placeholder tag of id -1. The lower one holds suggestions loaded from the server. The click and
 * text listeners are separate classes that call back into the package-visible methods here. Every
 * network reply reaches onAdded, which passes the task to AskQuestionsResponseHandler on the UI
 * thread. loadSystemTags enqueues event id 100 and submitQuestion enqueues 101.
 */
package com.brarono.control.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.brarono.net.MapRequest;
import com.brarono.model.entity.Tag;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.view.custom.TagListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IWillAskQuestionsActivity2 extends BaseLoadingActivity implements
		ItemListener {

	private EditText searchEdit;

	TagListView tagListViewOne;

	private TagListView tagListViewTwo;

	private String content;

	/**
	 * Backing list handed to tagListViewOne; it starts with addTag.
	 */
	List<Tag> tags = new ArrayList<Tag>();

	/**
	 * An id of -1 marks this placeholder, and submitQuestion leaves out every tag with that id.
	 */
	Tag addTag;

	int tagCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_i_will_ask_questions2);
		initTitleBar();
		// An empty filter asks for the first page of suggestions before the user types anything.
		loadSystemTags("");
	}

	private void initTitleBar() {

		content = getIntent().getStringExtra("content");

		searchEdit = (EditText) findViewById(R.id.activity_i_will_ask_questions_edit_search);
		tagListViewOne = (TagListView) findViewById(R.id.activity_i_will_ask_questions_tag_1);
		tagListViewTwo = (TagListView) findViewById(R.id.activity_i_will_ask_questions_tag_2);

		tagListViewOne.setTagMargin(10);
		tagListViewTwo.setTagMargin(10);

		addTag = new Tag();
		addTag.setId(-1);
		addTag.setBackgroundResId(R.drawable.shape_gray_frame_dash);
		addTag.setTitle("可添加3个");

		tags.add(addTag);

		tagListViewOne.setTags(tags);

		tagListViewOne.setOnTagClickListener(new TagRemoveListener(this));
		tagListViewTwo.setOnTagClickListener(new TagAddListener(this));

		findViewById(R.id.main_back).setOnClickListener(
				new FinishAskClickListener(this));

		findViewById(R.id.activity_i_will_ask_questions_publish_btn)
				.setOnClickListener(new ConfirmAskClickListener(this));

		searchEdit.addTextChangedListener(new TagSearchTextWatcher(this));
	}

	/**
	 * Offers the current search text as a single suggestion; handleSystemTags falls back to this
	 * when the server status is not 1 or the reply cannot be parsed.
	 */
	private void initDialogs() {
		Tag tag = new Tag();
		tag.setBackgroundResId(R.drawable.shape_gray_frame);
		tag.setTitle(searchEdit.getText().toString());
		tagListViewTwo.addTag(tag);
	}

	private void addSuggestionTag(String title) {
		Tag tag = new Tag();
		tag.setBackgroundResId(R.drawable.shape_gray_frame);
		tag.setTitle(title);
		tagListViewTwo.addTag(tag);
	}

	final void submitQuestion() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("content", content);
		// With the placeholder plus two chosen tags, size is 3 but tagTitles ends with two titles.
		int size = tags.size();
		List<String> tagTitles = new ArrayList<String>();
		for (int i = 0; i < size; i++) {
			Tag tag = tags.get(i);
			// skip the placeholder tag
			if (tag.getId() != -1) {
				tagTitles.add(tag.getTitle());
			}
		}
		params.put("tagList", tagTitles);
		MapRequest request = new MapRequest("http://www.house-app.example/user_mobile/questions/add.do", params);
		request.setListener(this);
		TaskEvent event = new TaskEvent(101, request);
		TaskQueue.getInstance().enqueue(event);
		showSloadingDialog(true);
	}

	final void loadSystemTags(String filter) {
		Map<String, Object> params = new HashMap<String, Object>();
		Map<String, Object> tagNameMap = new HashMap<String, Object>();
		// The request asks for page 1 with 15 entries, with the filter nested under "params" as
		// "tagName".
		params.put("pageNumber", 1);
		params.put("pageSize", 15);
		tagNameMap.put("tagName", filter);
		params.put("params", tagNameMap);
		MapRequest request = new MapRequest(
				"http://www.house-app.example/user_mobile/questionsSystemTag/list.do", params);
		request.setListener(this);
		TaskEvent event = new TaskEvent(100, request);
		TaskQueue.getInstance().enqueue(event);
	}

	final void handleSystemTags(String json) {
		Log.d("IWillAskQuestionsActivity2", "json===" + json);
		try {
			// Old suggestions are cleared before parsing, so they disappear even when the reply
			// fails.
			tagListViewTwo.removeAllViews();
			JSONObject object = new JSONObject(json);
			if (1 == object.getInt("status")) {
				// data is read as an array of strings, and each string becomes one suggestion tag.
				JSONArray ja = object.getJSONArray("data");
				for (int i = 0; i < ja.length(); i++) {
					addSuggestionTag(ja.getString(i));
				}
			} else {
				initDialogs();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			initDialogs();
		}
	}

	final void handleSubmitResult(String json) {
		Log.d("IWillAskQuestionsActivity2", "json===" + json);
		try {
			JSONObject object = new JSONObject(json);
			int status = object.getInt("status");
			String message = object.getString("message");
			// The server message is toasted whatever the status. Only status 1 sets result code
			// 250 and closes the screen.
			Toast.makeText(IWillAskQuestionsActivity2.this, message,
					Toast.LENGTH_SHORT).show();
			if (1 == status) {
				setResult(250, new Intent());
				finish();
			}

		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(IWillAskQuestionsActivity2.this, "提交失败",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onAdded(Task task) {
		runOnUiThread(new AskQuestionsResponseHandler(this, task));
	}

	@Override
	public void onRemoved(Task task) {
	}

	final void hideKeyboard() {
		// Any exception is swallowed, including the case where getCurrentFocus returns null
		// because no view has focus.
		try {
			((InputMethodManager) (getSystemService(Context.INPUT_METHOD_SERVICE)))
					.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
	}
}
