/*
 * First step of an appointment form. It collects a name, a phone number and a verification code,
 * writes them into the AppointmentEntity that the host returns from initTitleBar(), and asks the
 * host to move to step 2. A second button sends the phone number to the server to request the
 * code. That request is queued on TaskQueue with this fragment as listener; onAdded hides the
 * loading dialog and hands the reply to ShopAppointmentOneCallbackTask on the UI thread. The host
 * activity must implement ResultCallback.
 */
package com.brarono.control.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.brarono.control.activity.BaseActivity;
import com.brarono.control.activity.LoginActivity;
import com.brarono.net.MapRequest;
import com.brarono.model.entity.AppointmentEntity;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.model.request.callback.ResultCallback;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.PhoneValidator;

import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约1
 */
public class ShopAppointmentOne extends Fragment implements View.OnClickListener,
        ItemListener
{
    /**
     * Set in onCreateView and read by bindViews, so binding has to come after inflation.
     */
    View rootView;
    /**
     * The attached activity cast to ResultCallback; it supplies the shared appointment entity and
     * receives the step change.
     */
    ResultCallback host;
    // 姓名
    private EditText nameEdit;
    // 电话
    private EditText phoneEdit;
    // 验证码
    private EditText codeEdit;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // A failed cast is rethrown with the activity's name, so a host that lacks ResultCallback
        // fails at attach time rather than at first use.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.shop_appointemtment_1, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so rootView is already inflated here.
        bindViews();
    }

    private void bindViews()
    {
        rootView.findViewById(R.id.shop_appointment_1_net_step_btn)
                .setOnClickListener(this);
        rootView.findViewById(R.id.shop_appointment_1_code_btn)
                .setOnClickListener(this);
        nameEdit = (EditText) rootView
                .findViewById(R.id.shop_appointment_1_name);
        phoneEdit = (EditText) rootView
                .findViewById(R.id.shop_appointment_1_phone);
        codeEdit = (EditText) rootView
                .findViewById(R.id.shop_appointment_1_code);
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard()
    {
        // Any failure is swallowed and the keyboard stays as it is, for example when nothing has
        // focus and getCurrentFocus() returns null.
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

    private void submitBasicInfo()
    {
        // 姓名
        String name = nameEdit.getText().toString().trim();
        // Checks run in the order name, phone, code and stop at the first failure. A value that
        // has passed is written to the entity at once, so it stays stored even if a later check
        // fails.
        if ("".equals(name))
        {
            Toast.makeText(getActivity(), "请输入您的姓名", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        ((AppointmentEntity) host.initTitleBar()).setRealName(name);

        // 电话
        String phone = phoneEdit.getText().toString().trim();
        // The trimmed text must pass PhoneValidator before it is stored.
        if (!PhoneValidator.isValid(phone))
        {
            Toast.makeText(getActivity(), "请输入正确电话号码",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        ((AppointmentEntity) host.initTitleBar()).setPhone(phone);

        // 验证码
        String code = codeEdit.getText().toString().trim();
        if ("".equals(code))
        {
            Toast.makeText(getActivity(), "请输入正确验证码", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        ((AppointmentEntity) host.initTitleBar()).setCode(code);

        // Reached only when all three fields pass; hands control to the host with step 2.
        host.onProgress(2);
    }

    private void requestVisitCode()
    {
        // 电话
        String phone = phoneEdit.getText().toString().trim();
        // Same phone check as submitBasicInfo, but here the number is only sent and not stored in
        // the entity.
        if (!PhoneValidator.isValid(phone))
        {
            Toast.makeText(getActivity(), "请填写正确电话号码",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("phone", phone);

        MapRequest mapRequest = new MapRequest(
                "http://www.shopvisit.example/user_mobile/sms/user/sendAppointmentVisitCode.do",
                params);
        mapRequest.setListener(this);
        // Queued as event 608 with this fragment as listener, so the reply comes back through
        // onAdded, which also hides the loading dialog shown next.
        TaskEvent event = new TaskEvent(608, mapRequest);
        TaskQueue.getInstance().enqueue(event);
        ((BaseActivity) getActivity()).showSloadingDialog(true);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.shop_appointment_1_net_step_btn:
                hideKeyboard();
                submitBasicInfo();
                break;
            case R.id.shop_appointment_1_code_btn:
                hideKeyboard();
                requestVisitCode();
                break;
        }
    }

    /**
     * Shows the reply's message and opens LoginActivity when status is -2. A reply that is not
     * JSON, or that lacks message or status, only prints a stack trace.
     */
    void handleJsonResponse(String result)
    {
        try
        {
            JSONObject obj = new JSONObject(result);
            Toast.makeText(getActivity(), obj.getString("message"),
                    Toast.LENGTH_SHORT).show();
            if (obj.getInt("status") == -2)
            {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        }
        catch (JSONException e)
        {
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
        {
            return;
        }
        ((BaseActivity) activity).showSloadingDialog(false);
        String json = result.getPayload().toString();
        Log.d("ShopAppointmentOne", "json====" + json);
        // Posts the reply text, already pulled from the payload, to the UI thread for handling.
        activity.runOnUiThread(
                new ShopAppointmentOneCallbackTask(this, result, json));
    }

    @Override
    public void onRemoved(Task result)
    {
    }
}
