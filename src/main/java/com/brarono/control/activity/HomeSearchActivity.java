/*
 * Runs a search screen. onCreate fills a history list from the private file "history.file", newest
 * line first, and adds a footer that clears it. It wires the search box's text and key listeners
 * and the result list, and asks for hot searches as kind 88, page 1 of 10. Replies of kind 88 go
 * to HomeSearchTagLoadRunnable and kind 89 to HomeSearchHistoryRunnable, both on the UI thread.
 * HouseResultAdapter draws searchResults, which is package-private so those helpers can replace
 * it.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarono.model.entity.HouseEntity;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.tools.PrivateFileUtils;
import com.brarono.view.custom.TagListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.model.request.TaskQueue;

/**
 *  搜索页面
 */
public class HomeSearchActivity extends BaseActivity implements ItemListener {

    /**
     * Null until results arrive; HouseResultAdapter then reports 0 rows.
     */
    List<HouseEntity> searchResults;
    private ListView historyListView;
    /**
     * Both adapters are created as fields before onCreate, but they only touch resources in
     * getView, once the activity is running.
     */
    SearchHistoryAdapter historyAdapter = new SearchHistoryAdapter();
    HouseResultAdapter resultAdapter = new HouseResultAdapter();
    EditText searchEditText;
    TagListView tagListView;
    ListView resultListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homesearch);
        tagListView = (TagListView) findViewById(R.id.ah_taglist);
        tagListView.setTagSpacing(20);
        tagListView.setOnTagClickListener(new HomeSearchTagSelectListener(this));
        historyListView = (ListView) findViewById(R.id.ah_historylist);

        historyListView.setAdapter(historyAdapter);
        historyAdapter.loadHistory();
        //做清空搜索历史工作
        TextView footer = new TextView(this);
        footer.setText("清空搜索历史");
        footer.setTextColor(getResources().getColor(R.color.main_textcolor_small));
        footer.setTextSize(0, getResources().getDimension(R.dimen.main_textsize_big));
        footer.setGravity(Gravity.CENTER);
        // The footer is padded on every side by half the big text size.
        footer.setPadding(((int) getResources().getDimension(R.dimen.main_textsize_big) / 2),
                ((int) getResources().getDimension(R.dimen.main_textsize_big) / 2),
                ((int) getResources().getDimension(R.dimen.main_textsize_big) / 2),
                ((int) getResources().getDimension(R.dimen.main_textsize_big) / 2));
        footer.setOnClickListener(new HomeSearchClearHistoryListener(this));
        historyListView.setOnItemClickListener(new HomeSearchItemClickListener(this));
        // Taps on this footer go to HomeSearchClearHistoryListener, not to the list's item
        // listener.
        historyListView.addFooterView(footer);

        //取消按钮
        findViewById(R.id.main_back).setOnClickListener(new HomeSearchCloseListener(this));

        searchEditText = (EditText) findViewById(R.id.search_view);
        searchEditText.addTextChangedListener(new HomeSearchTextWatcher(this));
        searchEditText.setOnKeyListener(new HomeSearchKeyListener(this));

        resultListView = (ListView) findViewById(R.id.ah_resultlist);
        resultListView.setAdapter(resultAdapter);
        resultListView.setOnTouchListener(new HomeSearchTouchListener(this));

        resultListView.setOnItemClickListener(new HomeSearchHouseClickListener(this));

        // Asks for the first page with 10 items.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageNumber", 1);
        map.put("pageSize", 10);

        MapRequest request = new MapRequest(
                "http://www.estate-app.example/user_mobile/house/hotSearch.do", map);
        request.setListener(this);
        TaskEvent task = new TaskEvent(88, request);
        TaskQueue.getInstance().enqueue(task);
    }

    /**
     * Draws each search result as one TextView with a right arrow, reusing recycled rows.
     */
    class HouseResultAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return searchResults == null ? 0 : searchResults.size();
        }

        @Override
        public Object getItem(int position) {
            return searchResults.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so rows are told apart by position only.
            return 0;
        }

        @Override
        public View getView(int index, View cv, ViewGroup parent) {
            TextView rtn;
            // A new row is styled once; a recycled row only gets its text reset.
            if (cv == null) {
                rtn = new TextView(getBaseContext());
                rtn.setTextSize(0, getResources().getDimension(
                        R.dimen.main_textsize_big));
                rtn.setTextColor(getResources().getColor(
                        R.color.main_textcolor_big));
                rtn.setPadding(
                        (int) getResources().getDimension(
                                R.dimen.main_textsize_big) / 2,
                        (int) getResources().getDimension(
                                R.dimen.main_textsize_big),
                        (int) getResources().getDimension(
                                R.dimen.main_textsize_big) / 2,
                        (int) getResources().getDimension(
                                R.dimen.main_textsize_big));
                rtn.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        getResources().getDrawable(
                                R.drawable.right_jump), null);
                rtn.setGravity(Gravity.CENTER_VERTICAL);
            } else {
                rtn = (TextView) cv;
            }
            String houseName = searchResults.get(index).getHouseName();
            // The trimmed activity category id picks a suffix: "1", "2" and "3" each add their own
            // label, and any other value shows the bare name. For example, " 2 " trims to "2" and
            // gets the second suffix.
            String name = searchResults.get(index).getActivityCategoryId().trim().equals("1") ? houseName + " -团购"
                    : searchResults.get(index).getActivityCategoryId().trim().equals("2") ? houseName + " -团租"
                    : searchResults.get(index).getActivityCategoryId().trim().equals("3") ? houseName + " -房源"
                    : houseName;
            rtn.setText(name);

            return rtn;
        }
    }

    /**
     * Holds search history lines read from the private history file, newest first.
     */
    class SearchHistoryAdapter extends BaseAdapter {
        List<String> items = new ArrayList<String>();

        /**
         * Clears the list, reads every non-blank line, then adds them in reverse. A file with
         * lines a, b, c shows c, b, a, so the line written last is on top.
         */
        public void loadHistory() {
            items.clear();
            BufferedReader sr = PrivateFileUtils.openReader(
                    getBaseContext(), "history.file");
            String line;
            List<String> lines = new ArrayList<String>();
            try {
                while ((line = sr.readLine()) != null) {
                    // Blank or space-only lines are skipped, so they never become empty rows.
                    if (!line.trim().equals("")) {
                        lines.add(line);
                    }
                }
                for (int i = lines.size() - 1; i >= 0; i--) {
                    items.add(lines.get(i));
                }

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    // The reader is closed in finally, so a read error still releases the file.
                    sr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Refreshes the list whether or not reading failed partway.
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int index, View cv, ViewGroup parent) {
            TextView rtn;
            if (cv == null) {
                rtn = new TextView(getBaseContext());
                rtn.setTextSize(0, getResources().getDimension(
                        R.dimen.main_textsize_big));
                rtn.setTextColor(getResources().getColor(
                        R.color.main_textcolor_secondely));
                rtn.setPadding(
                        (int) getResources().getDimension(
                                R.dimen.main_textsize_big) / 2,
                        (int) getResources().getDimension(
                                R.dimen.main_textsize_big),
                        (int) getResources().getDimension(
                                R.dimen.main_textsize_big) / 2,
                        (int) getResources().getDimension(
                                R.dimen.main_textsize_big));
                rtn.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        getResources().getDrawable(
                                R.drawable.right_jump), null);
                rtn.setGravity(Gravity.CENTER_VERTICAL);
            } else {
                rtn = (TextView) cv;
            }
            // Each row shows its history line as plain text.
            rtn.setText(getItem(index).toString());

            return rtn;
        }
    }

    // ////////////////////////////////////////后台
    @Override
    public void onAdded(Task task) {
        // Every reply is logged before dispatch.
        Log.i("RESPONSE", task.getPayload().toString());

        // Kinds other than 88 and 89 are ignored.
        switch (task.getKind()) {
            case 88:
                runOnUiThread(new HomeSearchTagLoadRunnable(this,task));
                break;

            case 89:

                runOnUiThread(new HomeSearchHistoryRunnable(this,task));
                break;
        }
    }

    @Override
    public void onRemoved(Task task) {
    }
}
