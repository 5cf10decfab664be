/*
 * Lists news entries for one brand. onCreate needs a serialized ShopItem extra and without it
 * shows a toast and finishes before any view is bound. With it, the title bar and list are set up
 * and one request for page 1 with 10 entries, filtered by the item's brand id, is enqueued behind
 * a loading dialog. onAdded hands the reply JSON to LoadDynamicListTask on the UI thread;
 * DynamicItem holds one title and content pair and DynamicAdapter draws the items list.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.model.entity.ShopItem;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.model.request.TaskQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

/**
 * 最新动态
 *
 */
public class NewDynamicActivity extends BaseActivity implements ItemListener {
    private TextView titleView;
    ListView listView;
    /**
     * Created empty before the request goes out, and read by DynamicAdapter.
     */
    List<DynamicItem> items;

    /**
     * Plain holder for one entry's title and content, both null until set.
     */
    class DynamicItem {
        private String title;
        private String content;

        public DynamicItem() {
        }

        final String getTitle() {
            return title;
        }

        final String getContent() {
            return content;
        }

        final void setTitle(String title) {
            this.title = title;
        }

        final void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * The brand entry passed in; its brand id filters the request.
     */
    private ShopItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_advantage);
        item = (ShopItem) getIntent().getSerializableExtra("item");
        // The early return keeps initTitleBar from running and reading the brand id of a null
        // item.
        if (item == null) {
            Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        initTitleBar();
    }

    private void initTitleBar() {
        titleView = (TextView) findViewById(R.id.titlebar_text);
        titleView.setText("最新动态");
        // The back button and list clicks go to listener objects that each receive this activity.
        findViewById(R.id.main_back).setOnClickListener(new NewDynamicBackClickListener(this));
        listView = (ListView) findViewById(R.id.activity_join_advantage_list_v);
        listView.setOnItemClickListener(new NewDynamicItemClickListener(this));
        items = new ArrayList<NewDynamicActivity.DynamicItem>();
        initDialogs();

    }

    private void initDialogs() {
        Map<String, Object> params = new HashMap<String, Object>();
        // Only the first 10 entries are requested; no other page is asked for.
        params.put("pageNumber", 1);
        params.put("pageSize", 10);
        Map<String, Object> paramsDetails = new HashMap<String, Object>();
        paramsDetails.put("brandId", item.getBrandId());
        params.put("params", paramsDetails);
        Log.d("NewDynamicActivity", "map ===" + params);
        MapRequest request = new MapRequest("http://www.server.example/user_mobile/brandDynamic/listByBrandId.do",
                params);
        request.setListener(this);
        TaskEvent event = new TaskEvent(1,
                request);
        TaskQueue.getInstance().enqueue(event);
        // The dialog shown here is hidden first thing in onAdded.
        showLoadingDialog(true);
    }

    @Override
    public void onAdded(Task task) {
        showLoadingDialog(false);
        // A null task still hides the dialog but schedules no list update.
        if (task != null) {
            String json = task.getPayload().toString();
            Log.d("NewDynamicActivity", "json===" + json);
            runOnUiThread(new LoadDynamicListTask(this, json));
        }
    }

    @Override
    public void onRemoved(Task task) {

    }

    class DynamicAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the entry; callers that need an entry must read items
            // directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row keeps its views; both text fields are overwritten below.
            if (convertView == null) {
                convertView = LayoutInflater.from(NewDynamicActivity.this)
                        .inflate(R.layout.item_si_trend, null);

            }
            TextView title = (TextView) convertView
                    .findViewById(R.id.item_si_trend_title);
            TextView content = (TextView) convertView
                    .findViewById(R.id.item_si_trend_content);
            title.setText(items.get(position).getTitle());
            content.setText(items.get(position).getContent());

            return convertView;
        }

    }

}
