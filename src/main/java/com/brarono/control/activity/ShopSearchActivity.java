/*
 * Shop search screen that sends a first-page request for nine entries when created and shows
 * search history read from the private file shop.history, newest first. It also lists brand names
 * from search replies. Replies come back through onAdded, which picks the handling by task kind
 * and posts every view change to the UI thread with runOnUiThread. The brandItems field is the
 * state shared between the reply handler and BrandResultAdapter. SearchHistoryAdapter owns its own
 * list. Typing, tags, row taps and the clear-history footer are handled by separate listener
 * classes, each built with this activity.
 */
package com.brarono.control.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.net.MapRequest;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopItem;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.PrivateFileUtils;
import com.brarono.view.custom.TagListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class ShopSearchActivity extends BaseLoadingActivity implements
		View.OnClickListener, ItemListener {
	EditText searchEditText;
	TagListView hotSearchView;
	ListView resultListView;
	private ListView historyListView;

	BaseAdapter resultAdapter = new BrandResultAdapter();
	SearchHistoryAdapter historyAdapter = new SearchHistoryAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_search);
		findViewById(R.id.main_back)
				.setOnClickListener(new BackClickListener9(this));
		// initTitleBar looks views up by id, so it must run after setContentView. It also loads
		// history before the request below goes out.
		initTitleBar();

		// Page 1 with 9 entries. The listener is set before enqueueing so the reply reaches
		// onAdded, where the 85 given to TaskEvent selects the branch.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pageNumber", 1);
		params.put("pageSize", 9);
		MapRequest request = new MapRequest(
				"http://www.mall.example/user_mobile/brandSearch/list.do", params);
		request.setListener(this);
		TaskEvent event = new TaskEvent(85, request);
		TaskQueue.getInstance().enqueue(event);
	}

	private void initTitleBar() {
		searchEditText = (EditText) findViewById(R.id.ass_search);
		hotSearchView = (TagListView) findViewById(R.id.ass_hotsearch);
		resultListView = (ListView) findViewById(R.id.ass_resultlist);
		historyListView = (ListView) findViewById(R.id.ass_historylist);
		hotSearchView.setTagSpacing(10);
		// History is read from the file synchronously on this thread, before the adapter is
		// attached. loadHistory calls notifyDataSetChanged itself.
		historyAdapter.loadHistory();

		TextView footer = new TextView(this);
		footer.setText("清空搜索历史");
		footer.setTextColor(getResources().getColor(
				R.color.main_textcolor_small));
		footer.setTextSize(0, getResources()
				.getDimension(R.dimen.main_textsize_big));
		footer.setGravity(Gravity.CENTER);
		// Each side gets half the big text size, cast to int before the division. For example,
		// 33.5px becomes 33 and then 16.
		footer.setPadding((int) getResources().getDimension(
				R.dimen.main_textsize_big) / 2, (int) getResources()
				.getDimension(R.dimen.main_textsize_big) / 2, (int) getResources()
				.getDimension(R.dimen.main_textsize_big) / 2, (int) getResources()
				.getDimension(R.dimen.main_textsize_big) / 2);
		footer.setOnClickListener(new ClearHistoryClickListener(this));

		// The footer is added before setAdapter because older Android ListViews accept footers
		// only before an adapter is set.
		historyListView.addFooterView(footer);

		resultListView.setAdapter(resultAdapter);
		historyListView.setAdapter(historyAdapter);
		findViewById(R.id.ass_cancel).setOnClickListener(this);
		searchEditText.addTextChangedListener(new SearchKeywordWatcher(this));
		hotSearchView.setOnTagSelectedListener(new TagSelectedListener2(this));
		resultListView
				.setOnItemClickListener(new SearchItemClickListener(this));
		historyListView.setOnItemClickListener(new HistoryItemClickListener(
				this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ass_cancel:
			// The keyboard is hidden only when some view has focus, because the window token comes
			// from that view.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			View focus = getCurrentFocus();
			if (focus != null) {
				imm.hideSoftInputFromWindow(focus.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Read by BrandResultAdapter and by onAdded as a fallback. While it is null the result list
	 * counts zero rows.
	 */
	List<ShopItem> brandItems;

	class BrandResultAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return brandItems == null ? 0 : brandItems.size();
		}

		@Override
		public Object getItem(int position) {
			return brandItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView textView;
			if (convertView == null) {
				// Styling runs only for new rows. A reused convertView keeps it and gets only new
				// text. Padding is half the big size left and right, and the full size top and
				// bottom.
				textView = new TextView(getBaseContext());
				textView.setTextSize(0, getResources().getDimension(
						R.dimen.main_textsize_big));
				textView.setTextColor(getResources().getColor(
						R.color.main_textcolor_big));
				textView.setPadding((int) getResources().getDimension(
						R.dimen.main_textsize_big) / 2, (int) getResources()
						.getDimension(R.dimen.main_textsize_big), (int) getResources()
						.getDimension(R.dimen.main_textsize_big) / 2, (int) getResources()
						.getDimension(R.dimen.main_textsize_big));
				textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
						.getDrawable(R.drawable.right_jump), null);
				textView.setGravity(Gravity.CENTER_VERTICAL);
			} else {
				textView = (TextView) convertView;
			}
			textView.setText(brandItems.get(position).getBrandName());
			return textView;
		}

	}

	@Override
	public void onAdded(Task task) {
		// The payload is logged, and the loading dialog is dismissed, for every kind, including
		// ones the switch ignores.
		Log.i("shopsearch", task.getPayload().toString());
		showSloadingDialog(false);
		switch (task.getKind()) {
		// 85: the hot search request sent from onCreate
		case 85:
			runOnUiThread(new TagLoadTask(this, task));
			break;
		// 86: search results
		case 86:
			// A TypeToken subclass keeps the generic type Response<List<ShopItem>> that Gson needs
			// to build typed items.
			TypeToken<Response<List<ShopItem>>> listItemType = new ShopItemSearchToken(
					this);
			Response<List<ShopItem>> result = new Gson().fromJson(task
					.getPayload().toString(), listItemType.getType());
			// If the parse yields no result or no data, the current brandItems is reused. The
			// refresh then shows the old list, and the toast appears only if that is also null or
			// empty.
			List<ShopItem> items = brandItems;
			if (result != null && result.data != null) {
				items = result.data;
			}
			// The toast shows only when no results exist at all, and the list is refreshed either
			// way, on the UI thread that the adapter reads it from.
			if (items == null || items.size() < 1) {
				runOnUiThread(new NoInfoToastTask(this));
			}
			runOnUiThread(new SearchAdapterRefreshTask(this, items));
			break;
		default:
			break;
		}
	}

	@Override
	public void onRemoved(Task task) {
	}

	class SearchHistoryAdapter extends BaseAdapter {
		List<String> history = new ArrayList<String>();

		public void loadHistory() {
			// The list is cleared first so that calling this again does not duplicate entries.
			history.clear();
			BufferedReader reader = PrivateFileUtils.openReader(getBaseContext(),
					"shop.history");
			List<String> historyTem = new ArrayList<String>();
			try {
				String historyItem;
				// Blank and whitespace-only lines are skipped. For example, lines "a", "  ", "b"
				// give history b, a.
				while ((historyItem = reader.readLine()) != null) {
					if (!historyItem.trim().equals("")) {
						historyTem.add(historyItem);
					}
				}
				// newest entries first
				for (int i = historyTem.size() - 1; i >= 0; i--) {
					history.add(historyTem.get(i));
				}
			} catch (IOException e) {
				e.printStackTrace();

			} finally {
				try {
					// The reader is closed even after an error. An IOException during reading
					// skips the reversal, so history stays empty even if some lines were read.
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Runs after closing, whether or not reading failed.
			notifyDataSetChanged();
		}

		public List<String> getHistory() {
			// Returns the adapter's own list, so a caller that changes it must call
			// notifyDataSetChanged.
			return history;
		}

		@Override
		public int getCount() {
			return history.size();
		}

		@Override
		public Object getItem(int position) {
			return history.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView textView;
			if (convertView == null) {
				textView = new TextView(getBaseContext());
				textView.setTextSize(0, getResources().getDimension(
						R.dimen.main_textsize_big));
				textView.setTextColor(getResources().getColor(
						R.color.main_textcolor_big));
				textView.setPadding((int) getResources().getDimension(
						R.dimen.main_textsize_big) / 2, (int) getResources()
						.getDimension(R.dimen.main_textsize_big), (int) getResources()
						.getDimension(R.dimen.main_textsize_big) / 2, (int) getResources()
						.getDimension(R.dimen.main_textsize_big));
				textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
						.getDrawable(R.drawable.right_jump), null);
				textView.setGravity(Gravity.CENTER_VERTICAL);
			} else {
				textView = (TextView) convertView;
			}
			// Each item is a stored history line, so toString gives the text as read.
			textView.setText(getItem(position).toString());
			return textView;
		}
	}
}
