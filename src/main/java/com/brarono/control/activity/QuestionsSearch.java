/*
 * Question search screen. On creation it requests the first page of ten hot tags (kind 100) and
 * prepares a clickable tag list. searchQuestions requests the first ten questions matching a
 * keyword (kind 101). Both replies come back through onAdded, which hands the task to
 * QuestionSearchTask on the UI thread. SearchResultAdapter renders whatever the results list
 * holds.
 */
package com.brarono.control.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarono.net.MapRequest;
import com.brarono.model.entity.QuestionEntity;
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

//提问搜索
public class QuestionsSearch extends BaseActivity implements ItemListener {

	private TextWatcher searchWatcher = new QuestionsSearchTextWatcher(this);
	EditText searchInput;
	SearchResultAdapter resultAdapter;
	/**
	 * Read by SearchResultAdapter on every call, so the list shows its current contents at the
	 * next refresh.
	 */
	List<QuestionEntity> results = new ArrayList<QuestionEntity>();
	ListView resultList;
	LinearLayout tagLayout;
	private TagListView tagList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question_search);
		initTitleBar();
	}

	/**
	 * Wires the back button, search box, tag list and result list, then starts the hot-tag request
	 * through initDialogs. The views and adapter exist before that request is enqueued.
	 */
	private void initTitleBar() {
		findViewById(R.id.main_back).setOnClickListener(new FinishQuestionsSearchListener(this));
		resultList = (ListView) findViewById(R.id.activity_question_search_lv);
		searchInput = (EditText) findViewById(R.id.activity_question_search_edit);
		searchInput.addTextChangedListener(searchWatcher);
		tagLayout = (LinearLayout) findViewById(R.id.tag_layout);
		tagList = (TagListView) findViewById(R.id.activity_question_search_tags);
		tagList.setTagSpacing(10);
		tagList.setOnTagClickListener(new TagSelectedListener(this));
		resultAdapter = new SearchResultAdapter(this);
		resultList.setAdapter(resultAdapter);
		resultList.setOnItemClickListener(new QuestionItemClickListener(this));
		initDialogs();
	}

	/**
	 * Each tag gets the gray frame background and is appended to the end of tagList.
	 */
	private void addTag(String name) {
		Tag tag = new Tag();
		tag.setBackgroundResId(R.drawable.shape_gray_frame);
		tag.setTitle(name);
		tagList.addTag(tag);
	}

	/**
	 * Requests page 1, ten per page, of system tags with an empty tagName filter. The reply
	 * arrives in onAdded carrying kind 100.
	 */
	private void initDialogs(){
		// request the hot tag list
		Map<String, Object> params = new HashMap<String, Object>();
		Map<String, String> subParams = new HashMap<String, String>();
		params.put("pageNumber", 1);
		params.put("pageSize", 10);
		subParams.put("tagName", "");
		params.put("params", subParams);
		MapRequest mapr = new MapRequest("http://www.app.example/user_mobile/questionsSystemTag/list.do", params);
		mapr.setListener(this);
		TaskEvent te = new TaskEvent(100, mapr);
		TaskQueue.getInstance().enqueue(te);
		showSloadingDialog(true);
	}

	// parse the tags from the json string

	final void parseTags(String jsonString) {
		// Expects a root object with a status and a data array of strings. Tags are added only
		// when status is 1, and at most the first 15 entries are used. Malformed JSON is logged
		// and adds nothing further, but tags added before a failing entry stay in the list.
		Log.d("QuestionsSearch", "json===" + jsonString);
		try {
			JSONObject root = new JSONObject(jsonString);
			int result = root.getInt("status");
			if (result == 1) {
				JSONArray arr = root.getJSONArray("data");
				for (int i = 0; i < arr.length(); i++) {
					if (i < 15) {
						addTag(arr.getString(i));
					} else
						break;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends key as params.keyword, nested inside the page 1, size 10 request. The reply arrives as
	 * kind 101.
	 */
	public void searchQuestions(String key) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pageNumber", 1);
		params.put("pageSize", 10);
		Map<String, String> subParams = new HashMap<String, String>();
		subParams.put("keyword", key);
		params.put("params", subParams);
		MapRequest mapr = new MapRequest("http://www.app.example/user_mobile/questions/list.do", params);
		mapr.setListener(this);
		TaskEvent te = new TaskEvent(101, mapr);
		TaskQueue.getInstance().enqueue(te);
	}

	@Override
	public void onAdded(Task task) {
		// Reply handling for both kinds runs in QuestionSearchTask on the UI thread, where views
		// and the results list can be touched.
		runOnUiThread(new QuestionSearchTask(this,task));
		
	}

	@Override
	public void onRemoved(Task task) {
	}


	/**
	 * getItem returns the position itself rather than the entity, so callers of getItem receive an
	 * Integer index.
	 */
	class SearchResultAdapter extends BaseAdapter {

		private Context context;

		private SearchResultAdapter(Context c) {
			this.context = c;
		}

		@Override
		public int getCount() {
			return results.size();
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
			View v = convertView;
			if (v == null) {
				// Recycled rows are reused, and only the content text is rewritten.
				v = getLayoutInflater().inflate(R.layout.item_question_search, null);
			}
			((TextView) v.findViewById(R.id.item_question_search_content)).setText(results.get(position).getContent());
			return v;
		}
	}
}
