/*
 * Third step of the appointment form. The user picks a visit date, an industry, a floor and an
 * area within that floor, enters an area size and accepts the agreement, and then the whole
 * appointment is submitted. Industry and floor options come from the server for the house id in
 * the activity's intent. Each request is queued on TaskQueue with this fragment as listener, and
 * onAdded passes the reply to ShopAppointmentThreeResultTask on the UI thread. The pickers are
 * DoubleListLinearLayout views added to a dialog layout that the activity owns.
 */
package com.brarono.control.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.control.activity.BaseActivity;
import com.brarono.control.activity.HouseAppointShowActivity;
import com.brarono.control.activity.HouseAppointTimeActivity;
import com.brarono.control.activity.LoginActivity;
import com.brarono.control.activity.MyAppointmentActivity;
import com.brarono.control.activity.WebViewActivity;
import com.brarono.net.MapRequest;
import com.brarono.model.entity.AppointmentEntity;
import com.brarono.model.entity.FloorTypeEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.model.request.callback.ResultCallback;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.view.custom.DoubleListLinearLayout;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约3
 */
public class ShopAppointmentThree extends Fragment implements View.OnClickListener,
        ItemListener
{
    View rootView;
    /**
     * Host activity as ResultCallback; what its initTitleBar() returns is used as the
     * AppointmentEntity that the steps share.
     */
    ResultCallback host;
    /**
     * Completion panel in the activity's layout; tapping the panel opens MyAppointmentActivity.
     */
    private RelativeLayout completeLayout;
    /**
     * Container in the activity that holds the picker lists; hideAllPickers hides it.
     */
    RelativeLayout dialogLayout;
    /**
     * Built once, from the first industry reply that has data, and reused afterwards; null until
     * then.
     */
    DoubleListLinearLayout industryList;

    /**
     * Rebuilt on every floor reply, replacing the previous list in dialogLayout.
     */
    DoubleListLinearLayout floorList;
    /**
     * Rebuilt on every area click from selectedFloor.
     */
    DoubleListLinearLayout areaList;
    /**
     * Starts as an empty FloorTypeEntity in initViews; showAreaPicker reads its area list.
     */
    FloorTypeEntity selectedFloor;
    /**
     * Zero means not chosen: submitAppointment rejects 0 for industry, floor and area, and the
     * floor and area clicks need at least 1.
     */
    int industryId;
    int floorId;
    int areaId;
    // 预约面积
    private EditText areaEdit;
    /**
     * Comes from the intent extra "houseid", -1 when the extra is absent; sent with both option
     * requests.
     */
    private long houseId;

    /**
     * Built in initViews and opened by the time click.
     */
    private DatePickerDialog datePicker;
    /**
     * Starts true, so an untouched agreement box counts as accepted.
     */
    boolean agreedToContract = true;
    /**
     * Id from a successful submit reply; passed as "ID" when the OK button on the completion panel
     * is pressed.
     */
    private int appointmentId;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // A failed cast is rethrown with the activity's name, so a host without ResultCallback
        // fails as soon as it attaches.
        try
        {
            host = (ResultCallback) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString()
                    + " must implements ProjectReleaseInterface");
        }
    }

    /** 预约时间，-1 表示尚未选择 */
    long appointmentTime = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.shop_appointemtment_3, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so both rootView and the activity's views exist when initViews
        // runs.
        houseId = getActivity().getIntent().getLongExtra("houseid", -1);
        initViews();
    }

    @SuppressWarnings("deprecation")
    private void initViews()
    {
        // These layouts and the OK button are looked up in the activity, not in rootView, so the
        // activity's layout must contain them.
        completeLayout = (RelativeLayout) getActivity().findViewById(
                R.id.dialog_layout_complete);
        completeLayout.setOnClickListener(this);

        dialogLayout = (RelativeLayout) getActivity().findViewById(
                R.id.dialog_layout);
        rootView.findViewById(R.id.shop_appointment_3_commite_btn)
                .setOnClickListener(this);
        rootView.findViewById(R.id.shop_appointment_3_tv_inductry)
                .setOnClickListener(this);

        rootView.findViewById(R.id.shop_appointment_3_tv_floor)
                .setOnClickListener(this);
        rootView.findViewById(R.id.shop_appointment_3_tv_area)
                .setOnClickListener(this);

        rootView.findViewById(R.id.shop_appointment_3_tv_pr1_xiyi)
                .setOnClickListener(this);

        rootView.findViewById(R.id.shop_appointment_3_tv_time)
                .setOnClickListener(this);
        getActivity().findViewById(R.id.dialog_layout_complete_ok_btn)
                .setOnClickListener(this);

        areaEdit = (EditText) rootView
                .findViewById(R.id.shop_appointment_3_edit_area);

        CheckBox checkBox = (CheckBox) rootView
                .findViewById(R.id.shop_appointment_3_checebox);
        checkBox
                .setOnCheckedChangeListener(new ShopAppointmentCheckListener(
                        this));

        Calendar calendar = Calendar.getInstance();
        // Opens on tomorrow's day of the month and reports the pick to the
        // AppointmentDateSetListener built here.
        datePicker = new DatePickerDialog(getActivity(),
                new AppointmentDateSetListener(this), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH) + 1);
        datePicker.setTitle("预约时间");
        Calendar maxCal = Calendar.getInstance();
        // The upper bound is one month from today. Calendar's lenient set rolls month overflow
        // forward, so in December month 12 becomes January of the next year.
        maxCal.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DATE));
        datePicker.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
        // The lower bound is now, so days before today cannot be picked.
        datePicker.getDatePicker().setMinDate(calendar.getTimeInMillis());
        selectedFloor = new FloorTypeEntity();
    }

    /**
     * Hides the dialog and every picker built so far; a list that has not been built yet is
     * skipped.
     */
    public void hideAllPickers()
    {
        if (industryList != null)
            industryList.setVisibility(View.GONE);
        if (floorList != null)
            floorList.setVisibility(View.GONE);
        if (areaList != null)
            areaList.setVisibility(View.GONE);
        dialogLayout.setVisibility(View.GONE);
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard()
    {
        // Any failure is swallowed, for example getCurrentFocus() returning null when nothing has
        // focus.
        try
        {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(
                            FragmentActivity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow( //
                    getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        catch (Exception e)
        {
        }
    }

    void loadIndustries(String result)
    {
        // Parses the industry reply as Response<List<ShopTypeEntity>> through ShopTypeTypeToken.
        TypeToken<Response<List<ShopTypeEntity>>> type = new ShopTypeTypeToken(
                this);
        Response<List<ShopTypeEntity>> data = new Gson().fromJson(result,
                type.getType());
        // Status -2 sends the user to LoginActivity instead of showing a list.
        if (data.status == -2)
        {
            Toast.makeText(getActivity(), "没有登录", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
        else
        {
            // With no data only a toast appears and industryList stays null, so the next industry
            // click sends the request again.
            if (data.data == null)
            {
                Toast.makeText(getActivity(), "没有业态数据", Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            // 添加业态列表
            industryList = new DoubleListLinearLayout(getActivity(), data.data,
                    new ShopIndustryPickListener(this),
                    R.layout.item_selectelemnt3, R.id.item_selectelement_des);
            industryList.setVisibility(View.VISIBLE);
            // Added to dialogLayout once; later industry clicks show this list again instead of
            // requesting.
            dialogLayout.addView(industryList);
            dialogLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses a floor reply and makes the floor list the only visible list in dialogLayout.
     */
    void loadFloors(String result)
    {
        TypeToken<Response<List<FloorTypeEntity>>> type = new FloorTypeTypeToken(
                this);
        Response<List<FloorTypeEntity>> data = new Gson().fromJson(result,
                type.getType());
        if (data.data == null)
        {
            Toast.makeText(getActivity(), "没有楼层数据", Toast.LENGTH_SHORT).show();
            return;
        }
        // 添加楼层列表
        if (floorList != null)
            dialogLayout.removeView(floorList);
        floorList = new DoubleListLinearLayout(getActivity(), data.data,
                new ShopFloorPickListener(this), R.layout.item_selectelemnt3,
                R.id.item_selectelement_des);
        dialogLayout.addView(floorList);
        dialogLayout.setVisibility(View.VISIBLE);
        // Hides the other two pickers so only floors show.
        if (industryList != null)
            industryList.setVisibility(View.GONE);
        if (floorList != null)
            floorList.setVisibility(View.VISIBLE);
        if (areaList != null)
            areaList.setVisibility(View.GONE);
    }

    /**
     * Builds a fresh area list from selectedFloor's areas on every call, replacing any earlier
     * one, and shows the dialog; the industry and floor lists keep their current visibility.
     */
    private void showAreaPicker()
    {
        if (areaList != null)
            dialogLayout.removeView(areaList);
        // 添加区域列表
        areaList = new DoubleListLinearLayout(getActivity(),
                selectedFloor.getAreaList(),
                new ShopAppointmentThreeAreaListener(this),
                R.layout.item_selectelemnt3, R.id.item_selectelement_des);
        areaList.setVisibility(View.VISIBLE);

        dialogLayout.addView(areaList);
        dialogLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Asks for the industries of houseId as event 608; the reply reaches onAdded.
     */
    private void requestIndustries()
    {
        Log.d("ShopAppointmentThree", "houseid===" + houseId);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("houseId", houseId);
        MapRequest mapRequest = new MapRequest(
                "http://www.shopvisit.example/user_mobile/houseAppointmentVisit/industryCategoryList.do",
                params);
        mapRequest.setListener(this);
        TaskEvent event = new TaskEvent(608, mapRequest);
        TaskQueue.getInstance().enqueue(event);
        ((BaseActivity) getActivity()).showSloadingDialog(true);
    }

    /**
     * The floor request sends both houseId and the chosen industryId as event 609; it goes out
     * again on every floor click.
     */
    private void requestFloors()
    {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("houseId", houseId);
        params.put("industryCategoryId", industryId);
        MapRequest mapRequest = new MapRequest(
                "http://www.shopvisit.example/user_mobile/houseAppointmentVisit/floorList.do",
                params);
        mapRequest.setListener(this);
        TaskEvent event = new TaskEvent(609, mapRequest);
        TaskQueue.getInstance().enqueue(event);
        ((BaseActivity) getActivity()).showSloadingDialog(true);
    }

    /**
     * Checks run in this order and stop at the first failure: time, industry, floor, area, area
     * size, agreement. areaId and area are written to the entity before the later checks, so they
     * stay stored if a later check fails.
     */
    private void submitAppointment()
    {
        if (appointmentTime == -1)
        {
            Toast.makeText(getActivity(), "请选择预约时间", Toast.LENGTH_SHORT).show();
            return;
        }

        if (industryId == 0)
        {
            Toast.makeText(getActivity(), "请选择业态", Toast.LENGTH_SHORT).show();
            return;
        }

        if (floorId == 0)
        {
            Toast.makeText(getActivity(), "请选择楼层", Toast.LENGTH_SHORT).show();
            return;
        }

        if (areaId == 0)
        {
            Toast.makeText(getActivity(), "请选择区域", Toast.LENGTH_SHORT).show();
            return;
        }
        ((AppointmentEntity) host.initTitleBar()).setAppointmentAreaId(areaId);

        // 预约面积
        String area = areaEdit.getText().toString().trim();
        if ("".equals(area))
        {
            Toast.makeText(getActivity(), "请输入面积", Toast.LENGTH_SHORT).show();
            return;
        }
        ((AppointmentEntity) host.initTitleBar()).setArea(area);

        if (!agreedToContract)
        {
            Toast.makeText(getActivity(), "您尚未同意铺易达协议", Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // Every field except the visit time is read from the shared entity; realName, phone and
        // code are the values ShopAppointmentOne stored, and the other entity fields are sent as
        // the entity holds them.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appointmentVisitTime", appointmentTime);
        params.put("appointmentAreaId",
                ((AppointmentEntity) host.initTitleBar()).getAppointmentAreaId());
        params.put("area", ((AppointmentEntity) host.initTitleBar()).getArea());
        params.put("brandName",
                ((AppointmentEntity) host.initTitleBar()).getBrandName());
        params.put("code", ((AppointmentEntity) host.initTitleBar()).getCode());
        params.put("company",
                ((AppointmentEntity) host.initTitleBar()).getCompany());
        params.put("deptName",
                ((AppointmentEntity) host.initTitleBar()).getDeptName());
        params.put("phone", ((AppointmentEntity) host.initTitleBar()).getPhone());
        params.put("postCategoryId",
                ((AppointmentEntity) host.initTitleBar()).getPostCategoryId());
        params.put("realName",
                ((AppointmentEntity) host.initTitleBar()).getRealName());
        params.put(
                "userIndustryCategoryIdList",
                ((AppointmentEntity) host.initTitleBar())
                        .getUserIndustryCategoryIdList());

        MapRequest mapRequest = new MapRequest(
                "http://www.shopvisit.example/user_mobile/houseAppointmentVisit/add.do",
                params);
        mapRequest.setListener(this);
        // Event 610 with this fragment as listener; the loading dialog shown next is hidden in
        // onAdded.
        TaskEvent event = new TaskEvent(610, mapRequest);
        TaskQueue.getInstance().enqueue(event);
        ((BaseActivity) getActivity()).showSloadingDialog(true);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.shop_appointment_3_tv_time:
             // Only opens the dialog; the chosen date goes to the listener given to the dialog in
             // initViews.
             datePicker.show();
             break;
            case R.id.shop_appointment_3_tv_inductry:
                hideKeyboard();
                // The first click fetches industries; once a list exists, clicks just show it and
                // hide the other two.
                if (industryList == null)
                {
                    requestIndustries();
                }
                else
                {
                    dialogLayout.setVisibility(View.VISIBLE);
                    if (industryList != null)
                        industryList.setVisibility(View.VISIBLE);
                    if (floorList != null)
                        floorList.setVisibility(View.GONE);
                    if (areaList != null)
                        areaList.setVisibility(View.GONE);
                }
                break;
            case R.id.shop_appointment_3_tv_floor:
                hideKeyboard();
                // An industry must be chosen first because the floor request sends industryId;
                // return leaves onClick directly.
                if (industryId < 1)
                {
                    Toast.makeText(getActivity(), "请选择业态", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                requestFloors();
                break;
            case R.id.shop_appointment_3_tv_area:
                // A floor must be chosen first; unlike the other pickers, this one sends no
                // request and builds its list from selectedFloor.
                if (floorId < 1)
                {
                    Toast.makeText(getActivity(), "请选择楼层", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                hideKeyboard();
                showAreaPicker();
                break;
            case R.id.shop_appointment_3_commite_btn:
                hideKeyboard();
                submitAppointment();
                break;
            case R.id.shop_appointment_3_tv_pr1_xiyi:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_layout_complete_ok_btn:
                // OK on the completion panel opens HouseAppointTimeActivity for appointmentId and
                // closes this activity.
                completeLayout.setVisibility(View.GONE);
                Intent intent1 = new Intent(getActivity(),
                        HouseAppointTimeActivity.class);
                intent1.putExtra("ID", appointmentId);
                startActivity(intent1);

                getActivity().finish();
                break;
            // 我的预约界面
            case R.id.dialog_layout_complete:
                completeLayout.setVisibility(View.GONE);
                Intent intent2 = new Intent(getActivity(),
                        MyAppointmentActivity.class);
                startActivity(intent2);
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * 处理提交结果
     */
    final void handleSubmitResult(String result)
    {
        try
        {
            // Shows the reply's message. Status -2 opens LoginActivity, status 1 reads
            // data.houseAppointmentVisitId, and any other status stops after the toast.
            JSONObject obj = new JSONObject(result);
            Toast.makeText(getActivity(), obj.getString("message"),
                    Toast.LENGTH_SHORT).show();
            if (obj.getInt("status") == -2)
            {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
            else if (obj.getInt("status") == 1)
            {
                JSONObject data = obj.getJSONObject("data");
                appointmentId = data.getInt("houseAppointmentVisitId");
                // Only a positive id opens HouseAppointShowActivity and finishes this activity;
                // the id is kept in appointmentId either way.
                if (appointmentId > 0)
                {
                    Intent intent1 = new Intent(getActivity(),
                            HouseAppointShowActivity.class);
                    intent1.putExtra("ID", appointmentId);
                    startActivity(intent1);
                    getActivity().finish();
                }
            }
        }
        catch (JSONException e)
        {
            // Malformed JSON, or a missing message, status, data or id field, ends here with only
            // a stack trace.
            e.printStackTrace();
        }
    }

    @Override
    public void onAdded(Task result)
    {
        Activity activity = getActivity();
        // A reply that arrives after the fragment has left its activity is dropped, and the
        // loading dialog is not touched.
        if (activity == null)
            return;
        ((BaseActivity) activity).showSloadingDialog(false);
        String json = result.getPayload().toString();
        Log.d("ShopAppointmentThree", "json====" + json);
        // Posts the reply text, already pulled from the payload, to the UI thread for
        // ShopAppointmentThreeResultTask.
        activity.runOnUiThread(
                new ShopAppointmentThreeResultTask(this, result, json));
    }

    @Override
    public void onRemoved(Task result)
    {
    }
}
