/*
 * One activity serves several tool pages, chosen by the int extra "key". A missing key finishes at
 * once; otherwise initTitleBar sets the layout and wires the page for that code. The browse-record
 * page and the feedback form send requests through TaskQueue with this activity as listener.
 * onAdded first checks the response status, where -2 sends the user to LoginActivity. It then
 * dispatches on the task kind and posts the matching runnable to the UI thread. Three adapters
 * turn house entries, activity records and fixed help text into rows.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.net.MapRequest;
import com.brarono.model.entity.CheapRoomEntity;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.RecordActivityEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.AppUtil;
import com.brarono.tools.PhoneValidator;
import com.brarono.view.custom.HouseItemViews;

import in.srain.cube.image.CubeImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 其他功能界面(免责声明、关于我们、意见反馈、帮助、浏览记录)
 *
 */
public class ToolsChildActivity extends BaseActivity implements ItemListener {

    /**
     * Holds the "key" extra. initTitleBar picks the page layout from it.
     */
    private int pageType;
    private TextView feedbackCommitButton;
    private EditText ideaContent;
    private EditText contactInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -1 is the default when the extra is absent. The activity then finishes without setting a
        // layout.
        int t = getIntent().getIntExtra("key", -1);
        if (t == -1) {
            this.finish();
        } else {
            pageType = t;
            // Must come before the main_back lookup, because initTitleBar is what calls
            // setContentView.
            initTitleBar();
            findViewById(R.id.main_back).setOnClickListener(
                    new ToolsChildFinishListener(this));
        }
    }


    /**
     * Sets the whole page, not just the title: each case chooses its own layout and wires that
     * page's views.
     */
    private void initTitleBar() {
        TextView title;
        switch (pageType) {
            // Browse record page. It selects the first tab, wires the list, the two tab buttons
            // and the clear button, and asks for up to 50 entries of page 1. The reply comes back
            // as kind 342.
            case 341: {
                setContentView(R.layout.activity_record);
                TabWidget tabs = (TabWidget)findViewById(R.id.activity_record_tab);
                tabs.setCurrentTab(0);
                ListView record = (ListView)findViewById(R.id.activity_record_list);
                record.setOnItemClickListener(new ToolsChildItemClickListener(this));
                findViewById(R.id.activity_record_house).setOnClickListener(new RecordTabClickListener(this));
                findViewById(R.id.activity_record_activity).setOnClickListener(new ActivityTabClickListener(this));
                findViewById(R.id.main_clear).setOnClickListener(new ClearRecordHistoryClickListener(this));
                //请求浏览过的房源信息
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("pageNumber", 1);
                map.put("pageSize", 50);
                MapRequest mr = new MapRequest("http://www.housing.example/user_mobile/userBrowseLog/houseBrowseLog.do", map);
                mr.setListener(this);
                TaskEvent ev = new TaskEvent(342, mr);
                TaskQueue.getInstance().enqueue(ev);
                break;
            }
            // About page. The version line is built from AppUtil.getAppVersionName.
            case 338: {
                setContentView(R.layout.item_tool_aboutus);
                title = (TextView) findViewById(R.id.title_text);
                title.setText("关于我们");
                TextView versionCodeText = (TextView) findViewById(R.id.item_tool_about_version_code);
                versionCodeText.setText("当前版本：" + AppUtil.getAppVersionName(this.getApplicationContext()) + " for Android");

                break;
            }
            // Help page, filled from the fixed entries in HelpListAdapter.
            case 340: {
                setContentView(R.layout.item_tool_helplist);
                ListView helpList = (ListView) findViewById(R.id.ith_list);
                helpList.setAdapter(new HelpListAdapter());
                break;
            }
            // Feedback form. initDialogs binds the input fields that submitFeedback later reads.
            case 339:
                setContentView(R.layout.item_tool_feedback);
                initDialogs();
                break;

            // Disclaimer page. Only the title is set here; the rest comes from the layout.
            case 337:
                setContentView(R.layout.item_tool_textshow);
                title = (TextView) findViewById(R.id.title_text);
                title.setText("免责声明");
                break;
            // Any other code sets no layout.
            default:
                break;
        }
    }

    /**
     * Opens HouseInfoActivity with the tapped house and a "key" taken from its activity category.
     * Category 1 adds no key, categories 2 and 3 pass their own number, and any other category
     * passes 4. For example, category 5 gives key 4.
     */
    void openHouseDetail(AdapterView<?> parent, View view, int position) {
        Intent intent = new Intent(getBaseContext(), HouseInfoActivity.class);
        // The item comes from the list's adapter, so that adapter must return HouseEntity items,
        // as HouseListAdapter.getItem does.
        HouseEntity house = (HouseEntity) parent.getItemAtPosition(position);
        intent.putExtra("houseentity", house);
        switch (Integer.valueOf(house.getActivityCategoryId())) {
            case 1:
                break;
            case 2:

                intent.putExtra("key", 2);
                break;

            case 3:
                intent.putExtra("key", 3);
                break;

            default:// 其他
                intent.putExtra("key", 4);
                break;
        }
        startActivity(intent);
    }

    /**
     * Valid only after the feedback layout is set; the two EditText fields stay null on every
     * other page.
     */
    private void initDialogs() {
        feedbackCommitButton = (TextView) findViewById(R.id.item_tool_feedback_commit);
        ideaContent = (EditText) findViewById(R.id.item_tool_feedback_idea_content);
        contactInput = (EditText) findViewById(R.id.item_tool_feedback_contact);
        feedbackCommitButton.setOnClickListener(new RefreshClickListener(this));
    }

    /**
     * Checks in a fixed order. The content must be at least 10 characters, and then the contact
     * must pass the mobile or landline check. Only then is the request sent as kind 343. Text of 9
     * characters shows a toast and sends nothing, whatever the contact is.
     */
    final void submitFeedback() {
        Map<String, Object> map = new HashMap<String, Object>();
        String ideaStr = ideaContent.getText().toString();
        String contactStr = contactInput.getText().toString();
        if (ideaStr.length() < 10) {
            Toast.makeText(this, "内容不低于10个字", Toast.LENGTH_LONG).show();
            return;
        } else if (PhoneValidator.isValidMobile(contactStr) || PhoneValidator.isValidTelephone(contactStr)) {
            map.put("content", ideaStr);
            map.put("appVersion", AppUtil.getAppVersionName(this));
            map.put("contact", contactStr);
            MapRequest mr = new MapRequest("http://www.housing.example/user_mobile/userFeedback/feedback.do", map);
            mr.setListener(this);
            TaskEvent ev = new TaskEvent(
                    343, mr);
            TaskQueue.getInstance().enqueue(ev);
            showSloadingDialog(true);
        } else {
            Toast.makeText(this, "填写正确的联系方式", Toast.LENGTH_LONG).show();
            return;
        }

    }

    @Override
    public void onAdded(Task task) {
        String payload = task.getPayload().toString();
        // Closes the dialog opened by submitFeedback or loadQuestions-style callers before any
        // status handling.
        showSloadingDialog(false);
        Log.i("response", "tools===" + task.getPayload().toString());

        // Status 1 and any other status fall through to the kind dispatch. Only -2 leaves early:
        // it shows a notice, opens LoginActivity and finishes. A payload that is not valid JSON is
        // printed and still reaches the dispatch.
        try {
            JSONObject reps = new JSONObject(payload);
            int reCode = reps.getInt("status");
            if (reCode == 1) {
            } else if (reCode == -2) {
                runOnUiThread(new ToolsChildNoticeToastRunnable(this));
                Intent intent = new Intent(getApplicationContext(),
                        LoginActivity.class);
                startActivity(intent);
                finish();
                return;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Kinds other than 342 to 345 are ignored.
        switch (task.getKind()) {
            case 343:
                runOnUiThread(new ToolsChildResultRunnable(this, payload));

                break;
            /**
             * 查询活动记录
             */
            case 344: {
                Log.i("response_activity",
                        task.getPayload().toString());
                // A TypeToken subclass keeps the generic type Response<List<RecordActivityEntity>>
                // so Gson can build the nested list.
                TypeToken<Response<List<RecordActivityEntity>>> activityType = new RecordActivityListTypeToken(this);
                Response<List<RecordActivityEntity>> responseActivity = new Gson()
                        .fromJson(task.getPayload().toString(), activityType.getType());
                // A missing or empty list only adds a toast; the adapter runnable below is posted
                // in every case.
                if (responseActivity.data == null
                        || responseActivity.data.size() < 1) {
                    runOnUiThread(new ToolsChildToastRunnable(this));
                }

                runOnUiThread(new RecordListAdapterRunnable(this,
                        responseActivity));

                break;
            }
            /**
             * 查询浏览记录
             */
            case 342: {
                // The browse-record reply is handed whole to LoadHouseAndCheapRoomsTask on the UI
                // thread.
                runOnUiThread(new LoadHouseAndCheapRoomsTask(this, task));
                break;
            }

            /**
             * 删除浏览记录
             */

            case 345: {
                Log.i("response_celar", task.getPayload()
                        .toString());
                // Parsed as a raw Response because only status is read. Status 1 empties the
                // record list; any other value shows a toast.
                Response<?> responseClear = new Gson().fromJson(task
                        .getPayload().toString(), Response.class);
                if (responseClear.status == 1) {
                    runOnUiThread(new EmptyRecordListRunnable(this));
                } else {
                    runOnUiThread(new ToolsChildBlankToastRunnable(this));
                }
                break;
            }
        }
    }

    @Override
    public void onRemoved(Task task) {
    }

    /**
     * Row count and items come from houses alone.
     */
    class HouseListAdapter extends BaseAdapter {
        final ToolsChildActivity activity = ToolsChildActivity.this;

        View.OnClickListener clickListener = new HouseCardClickListener(this);
        List<HouseEntity> houses ;
        List<CheapRoomEntity> cheapRooms ;
        public HouseListAdapter(List<HouseEntity> houses,List<CheapRoomEntity> cheapRooms) {
            this.houses = houses;
            this.cheapRooms = cheapRooms;
        }

        @Override
        public int getCount() {
            return houses.size();
        }

        @Override
        public Object getItem(int position) {
            return houses.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            HouseEntity house = houses.get(position);
            // The row builder is chosen by category: 2 gives a rent row, 3 an invest row, and 1 or
            // any other value a sale row. null is passed instead of convertView, so the recycled
            // view is not handed on.
            switch (Integer.valueOf(house.getActivityCategoryId())) {
                case 1:
                default:
                    convertView = HouseItemViews.bindHouseSaleItem(null, house,
                            getApplicationContext(), SddApplication.getImageLoader());
                    break;
                case 2:
                    convertView = HouseItemViews.bindHouseRentItem(null, house,
                            getApplicationContext(), SddApplication.getImageLoader());
                    break;
                case 3:
                    convertView = HouseItemViews.bindHouseInvestItem(null, house,
                            getApplicationContext(), SddApplication.getImageLoader());
                    break;
            }
            return convertView;
        }

    }

    /**
     * One row per activity record, built from the item_activity layout and reused through
     * convertView.
     */
    class RecordListAdapter extends BaseAdapter {
        private List<RecordActivityEntity> records = new ArrayList<RecordActivityEntity>();

        public RecordListAdapter(List<RecordActivityEntity> records) {
            this.records = records;
        }

        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater()
                        .inflate(R.layout.item_activity, null);
            }
            RecordActivityEntity record = records.get(position);
            ((TextView) convertView.findViewById(R.id.item_activity_title))
                    .setText(record.getTitle());
            ((TextView) convertView.findViewById(R.id.item_activity_time))
                    .setText(record.getSummary());
            ((TextView) convertView.findViewById(R.id.item_activity_time))
                    .setText(AppUtil.formatDate(record
                            .getActivityTime()));
            ((TextView) convertView.findViewById(R.id.item_activity_address))
                    .setText(record.getActivityAddress());
            ((CubeImageView) convertView.findViewById(R.id.item_activity_img))
                    .loadImage(SddApplication.getImageLoader(),record.getIcon());
            return convertView;
        }
    }

    /**
     * Five fixed help entries, each written as a heading and a body joined by "--". getItem
     * returns null, so entries are reachable only through getView.
     */
    class HelpListAdapter extends BaseAdapter {
        private List<String> helpItems = new ArrayList<String>();

        public HelpListAdapter() {
            helpItems
                    .add("1.搜索房源--首页提供各种类型的房源进行搜索，包括“团购、团租、特价铺抢购、房源”等，也可以在搜索处直接搜索“楼盘名称、开发商”。");
            helpItems.add("2.获取优惠/在线选房--点击“团购、团租、特价铺”的楼盘详情，即可查看优房网提供的各种优惠，团购预约获取，线下兑现，团租可线上在线选房提交意向金，特价铺抢购可秒杀指定房源，直接线上下定金。");
            helpItems.add("3.看房团--线上申请看房活动，申请成功之后会有专业工作人员联系看房");
            helpItems.add("4.在线咨询--微聊、语音，电话等多种通讯方式让您直面开发商");
            helpItems.add("5.动态--提供最新最全的行业新闻，及时便捷的帮您掌控整个商业地产的新动向。");
        }

        @Override
        public int getCount() {
            return helpItems.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(
                        R.layout.item_tool_helpitem, null);
            }
            // Each entry must contain "--". Without it, split yields one element and index 1
            // throws ArrayIndexOutOfBoundsException. For example, the third entry shows "3.看房团" as
            // its heading.
            String item = helpItems.get(position);
            ((TextView) convertView.findViewById(R.id.item_tool_help_1)).setText(item
                    .split("--")[0]);
            ((TextView) convertView.findViewById(R.id.item_tool_help_2)).setText(item
                    .split("--")[1]);
            return convertView;
        }

    }


}
