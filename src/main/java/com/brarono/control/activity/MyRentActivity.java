/*
 * Shows two tabbed lists for the user: house appointments in a pull-to-refresh, load-more list
 * drawn by the inner adapter, and activity plans in a second list whose adapter is replaced on
 * each reply. onCreate binds the views and listeners, selects the appointment tab, then enqueues
 * the first-page request for each list. Each request carries a kind number and sends its reply to
 * onAdded, which parses the JSON with Gson and switches on that kind. Appointment rows live in
 * houseAppointments, which is reassigned or extended only inside runOnUiThread, and totalSize from
 * the first-page reply decides when loading more stops.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.ActivitySimpleEntity;
import com.brarono.model.entity.HouseAppointmentEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.model.request.TaskQueue;
import com.brarono.tools.AppUtil;
import com.brarono.view.custom.adapter.ActivityListAdapter2;
import com.brarono.view.custom.zrclistview.ZrcAdapterView;
import com.brarono.view.custom.zrclistview.ZrcColorFooter;
import com.brarono.view.custom.zrclistview.ZrcColorHeader;
import com.brarono.view.custom.zrclistview.ZrcListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

/**
 * 我的租赁
 *
 */
public class MyRentActivity extends BaseActivity implements View.OnClickListener, ItemListener {

    /**
     * Appointment list; the only one of the two lists given a header, footer, refresh and
     * load-more listeners.
     */
    ZrcListView reserveList;
    ZrcListView activityList;

    /**
     * Row count reported by the first-page appointment reply; stays 0 until that reply arrives, so
     * any size check made before then counts as having every row.
     */
    int totalSize = 0;

    private int tabIndex = 0;

    /**
     * Rows the adapter draws: replaced by the first page and extended by each later page.
     */
    List<HouseAppointmentEntity> houseAppointments = new ArrayList<>();
    RentReserveAdapter adapter = new RentReserveAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rent);
        // Views must be bound before switchTab runs, since it sets the visibility of both lists.
        initDialogs();
        switchTab(1);
        initTitleBar();
    }

    private void initTitleBar() {
        // Index 1 takes the first-page branch of each loader; the two requests are independent and
        // their replies may arrive in either order.
        loadReserveList(1);
        loadAppointments(1);
    }

    /**
     * 初始化控件
     */
    private void initDialogs() {
        reserveList = (ZrcListView) findViewById(R.id.amrent_reserve_list);
        activityList = (ZrcListView) findViewById(R.id.amrent_activity_list);
        // Header and footer are tinted the same blue before being attached, so the refresh and
        // load-more indicators match.
        ZrcColorHeader header = new ZrcColorHeader(this);
        header.setTextColor(getResources().getColor(R.color.main_color_blue));
        header.setArrowColor(getResources().getColor(R.color.main_color_blue));
        reserveList.addHeader(header);
        ZrcColorFooter footer = new ZrcColorFooter(this);
        footer.setTextColor(getResources().getColor(R.color.main_color_blue));
        reserveList.addFooter(footer);
        reserveList.setHeaderAnimation(R.anim.topitem_in);
        reserveList.setFooterAnimation(R.anim.bottomitem_in);
        // The refresh and load-more listeners each receive this activity to call back into it.
        reserveList.setOnRefreshListener(new MyRentRefreshListener(this));
        reserveList.setOnLoadMoreStartListener(new MyRentLoadMoreListener(this));
        reserveList.setAdapter(adapter);
        ((ZrcAdapterView) reserveList).setOnItemClickListener(new MyRentItemClickListener(MyRentActivity.this));
        // Both tab buttons and the back button share onClick, which tells them apart by view id.
        findViewById(R.id.amrent_activity_jump).setOnClickListener(this);
        findViewById(R.id.amrent_reserve_jump).setOnClickListener(this);
        findViewById(R.id.main_back).setOnClickListener(this);
    }

    /**
     * 请求活动计划
     */
    private void loadReserveList(int index) {
        // Any index of 1 or less, including 0 or a negative value, asks for the first page; that
        // request sends only the type filter, while later pages add pageSize 10 and the given
        // pageNumber, e.g. index 3 sends pageNumber 3.
        if (index <= 1) {
            // 请求第一页
            Map<String, Object> params = new HashMap<String, Object>();
            Map<String, Object> filterMap = new HashMap<String, Object>();
            filterMap.put("type", 1);
            params.put("params", filterMap);
            MapRequest request = new MapRequest("http://www.server.example/user_mobile/userReserve/bigList.do", params);
            request.setListener(this);
            // Kinds 19 and 20 share one branch in onAdded, so a first page and a later page are
            // both shown by replacing the activity list's adapter.
            TaskEvent event = new TaskEvent(19, request);
            TaskQueue.getInstance().enqueue(event);
        } else {
            // 请求下一页
            Map<String, Object> params = new HashMap<String, Object>();
            Map<String, Object> filterMap = new HashMap<String, Object>();
            params.put("pageSize", 10);
            params.put("pageNumber", index);
            filterMap.put("type", 1);
            params.put("params", filterMap);
            MapRequest request = new MapRequest("http://www.server.example/user_mobile/userReserve/activityList.do", params);
            request.setListener(this);
            TaskEvent event = new TaskEvent(20, request);
            TaskQueue.getInstance().enqueue(event);
        }
    }

    /**
     * 请求当前预约
     */
    final void loadAppointments(int index) {
        // Both branches send the same body except pageNumber, which is fixed at 1 here; only the
        // kind differs, so onAdded replaces the rows for 17 and appends them for 18.
        if (index <= 1) {
            Map<String, Object> params = new HashMap<String, Object>();
            Map<String, Object> paramMap = new HashMap<String, Object>();
            params.put("pageSize", 10);
            params.put("pageNumber", 1);
            paramMap.put("type", 0);
            params.put("params", paramMap);

            MapRequest request = new MapRequest("http://www.server.example/user_mobile/houseAppointmentVisit/myAppointmentVisit.do", params);
            request.setListener(this);
            TaskEvent event = new TaskEvent(17, request);
            TaskQueue.getInstance().enqueue(event);
        } else {
            Map<String, Object> params = new HashMap<String, Object>();
            Map<String, Object> paramMap = new HashMap<String, Object>();
            params.put("pageSize", 10);
            params.put("pageNumber", index);
            paramMap.put("type", 0);
            params.put("params", paramMap);

            MapRequest request = new MapRequest("http://www.server.example/user_mobile/houseAppointmentVisit/myAppointmentVisit.do", params);
            request.setListener(this);
            TaskEvent event = new TaskEvent(18, request);
            TaskQueue.getInstance().enqueue(event);
        }
    }

    /**
     * 切换tab
     */
    private void switchTab(int index) {
        // Only the value 1 shows appointments; any other value, such as onClick's 2, shows
        // activity plans. The selected state of the two tab buttons always matches the visible
        // list.
        if (index == 1) {
            findViewById(R.id.amrent_reserve_jump).setSelected(true);
            findViewById(R.id.amrent_activity_jump).setSelected(false);
            reserveList.setVisibility(View.VISIBLE);
            activityList.setVisibility(View.GONE);
        } else {
            findViewById(R.id.amrent_reserve_jump).setSelected(false);
            findViewById(R.id.amrent_activity_jump).setSelected(true);
            reserveList.setVisibility(View.GONE);
            activityList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdded(Task task) {
        // Parsing happens in the switch itself, while adapter and list-state changes are posted
        // with runOnUiThread.
        switch (task.getKind()) {
            case 17:
                //请求全量预约
                TypeToken<Response<List<HouseAppointmentEntity>>> appointmentToken = new TypeToken<Response<List<HouseAppointmentEntity>>>() {
                };
                Response<List<HouseAppointmentEntity>> appointmentResponse = new Gson().fromJson(task.getPayload().toString(),
                        appointmentToken.getType());
                // totalSize is taken even when data is null; in that case the rows and the refresh
                // state stay unchanged.
                totalSize = appointmentResponse.totalSize;
                if (appointmentResponse.data != null) {
                    final List<HouseAppointmentEntity> firstPage = appointmentResponse.data;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reassigning the field, not copying into it, makes the adapter read
                            // the new list at the next notifyDataSetChanged.
                            houseAppointments = firstPage;
                            adapter.notifyDataSetChanged();
                            reserveList.setRefreshSuccess("加载成功"); // 通知加载成功
                            // Load-more is switched on and then off at once when the first page
                            // already holds every row, e.g. 7 rows with totalSize 7.
                            reserveList.startLoadMore(); // 开启LoadingMore功能
                            if (houseAppointments.size() >= totalSize) {
                                reserveList.stopLoadMore();
                            }
                        }
                    });
                }
                break;
            case 18:
                //请求分页内容
                TypeToken<Response<List<HouseAppointmentEntity>>> appointmentToken2 = new TypeToken<Response<List<HouseAppointmentEntity>>>() {
                };
                Response<List<HouseAppointmentEntity>> appointmentResponse2 = new Gson().fromJson(task.getPayload().toString(),
                        appointmentToken2.getType());
                if (appointmentResponse2.data != null) {
                    final List<HouseAppointmentEntity> page = appointmentResponse2.data;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // With totalSize 23, two pages of 10 leave 20 rows, so load-more stays
                            // on; a third page of 3 reaches 23 and stops it.
                            houseAppointments.addAll(page);
                            adapter.notifyDataSetChanged();
                            if (houseAppointments.size() >= totalSize) {
                                reserveList.stopLoadMore();
                            } else {
                                reserveList.setLoadMoreSuccess();
                            }
                        }
                    });
                }
                break;
            case 19:
            case 20:
                //活动计划
                TypeToken<Response<List<ActivitySimpleEntity>>> monthType = new TypeToken<Response<List<ActivitySimpleEntity>>>() {
                };
                // Unlike the appointment branches, data is not checked for null here and goes to
                // the new adapter as it is.
                Response<List<ActivitySimpleEntity>> allMonthResponse = new Gson().fromJson(task.getPayload().toString(),
                        monthType.getType());
                final List<ActivitySimpleEntity> actis = allMonthResponse.data;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ZrcAdapterView listView = activityList;
                        // A new adapter is built for every reply, so a later page replaces the
                        // shown plans rather than adding to them.
                        listView.setAdapter(new ActivityListAdapter2(MyRentActivity.this, actis));
                    }
                });
                ((ZrcAdapterView) activityList).setOnItemClickListener(new MyRentItemClickListener2(MyRentActivity.this));
                break;
            default:
                break;
        }
    }

    @Override
    public void onRemoved(Task task) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_back:
                finish();
                break;
            case R.id.amrent_reserve_jump:
                switchTab(1);
                break;
            case R.id.amrent_activity_jump:
                switchTab(2);
                break;
        }
    }

    /**
     * Reads the houseAppointments field on each call, so replacing the list in onAdded takes
     * effect without a new adapter.
     */
    class RentReserveAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return houseAppointments.size();
        }

        @Override
        public Object getItem(int position) {
            return houseAppointments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the row position, so it changes when rows shift.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled row is reused as is; every text view is overwritten below, so no old
            // values remain.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_rent_reserve, null);
            }
            // The name line reads house(floor/area name/area㎡), e.g. a house H on floor F, area A
            // of 50 gives H(F/A/50㎡).
            HouseAppointmentEntity appointmentEntity = houseAppointments.get(position);
            ((TextView) view.findViewById(R.id.irr_time)).
                    setText("预约时间：" + AppUtil.formatDate(appointmentEntity.getAppointmentVisitTime()));
            ((TextView) view.findViewById(R.id.irr_name)).
                    setText(appointmentEntity.getHouseName() + "(" +
                            appointmentEntity.getFloorName() + "/" +
                            appointmentEntity.getAppointmentAreaName() + "/" +
                            appointmentEntity.getArea() + "㎡)");
            ((TextView) view.findViewById(R.id.irr_reserve_id)).
                    setText("预约号：" + appointmentEntity.getAppointmentNumber());
            return view;
        }
    }

}
