/*
 * Shows the intention options, asks the server on open which one is currently saved, highlights
 * that option, and opens the matching editor screen when an option is tapped. The saved intention
 * comes back as task kind 121 through a refresh runnable, and highlightType maps its type code to
 * one of the five views. Every editor is started with request code 100, and a result that carries
 * an Intent makes this screen enable BrandTypeHolder and close.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

import jofly.sdd.personal.R;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarono.model.data.BrandTypeHolder;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

public class FormulateMyIntentionActivity extends BaseActivity implements View.OnClickListener, ItemListener
{
    private TextView groupRentView, groupBuyView, franchiseView, nationwideView, dynamicView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formulate_my_intention);
        initTitleBar();
        initDialogs();
    }

    void initTitleBar()
    {
    	groupRentView = (TextView)findViewById(R.id.fmi_tuan_zu);
    	groupBuyView = (TextView)findViewById(R.id.fmi_tuan_gou);
    	franchiseView = (TextView)findViewById(R.id.fmi_jia_meng);
    	nationwideView = (TextView) findViewById(R.id.fmi_quan_guo);
    	dynamicView = (TextView) findViewById(R.id.fmi_dong_tai);
        findViewById(R.id.main_back).setOnClickListener(this);
        groupRentView.setOnClickListener(this);
        groupBuyView.setOnClickListener(this);
        franchiseView.setOnClickListener(this);
        nationwideView.setOnClickListener(this);
        dynamicView.setOnClickListener(this);
    }

    private void initDialogs()
    {

        // The get request carries no parameters; its reply arrives in onAdded as task kind 121.
        HashMap<String, Object> params = new HashMap<>();

        MapRequest request = new MapRequest("http://www.shopsite.example/user_mobile/userCustomize/get.do", params);
        request.setListener(this);
        TaskEvent event = new TaskEvent(121, request);
        TaskQueue.getInstance().enqueue(event);
        showSloadingDialog(true);
    }

    void handleIntentionJson(String json)
    {
        try
        {
            JSONObject obj = new JSONObject(json);
            // Status 1 carries the saved type under data, -2 sends the user to LoginActivity, and
            // any other status shows the server's message; a reply missing one of these fields
            // throws JSONException, which is only printed.
            if (obj.getInt("status") == 1)
            {
                highlightType(obj.getJSONObject("data").getInt("type"));
            }
            else if (obj.getInt("status") == -2)
            {
                startActivity(new Intent(this, LoginActivity.class));
            }
            else
            {
                Toast.makeText(FormulateMyIntentionActivity.this, obj.getString("message"), Toast.LENGTH_SHORT).show();
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    private void highlightType(int type)
    {
        // Type codes match what each editor is given: 1 groupBuyView, 2 groupRentView, 3
        // nationwideView and 4 dynamicView match the type extras, and 5 is franchiseView, whose
        // brand screen submits type 5 itself; any other value leaves every option unhighlighted.
        switch (type)
        {
            case 1:
                groupBuyView.setTextColor(Color.WHITE);
                groupBuyView.setBackgroundResource(R.drawable.shape_blue_frame_solid_10);
                break;

            case 2:
                groupRentView.setTextColor(Color.WHITE);
                groupRentView.setBackgroundResource(R.drawable.shape_blue_frame_solid_10);
                break;

            case 3:
                nationwideView.setTextColor(Color.WHITE);
                nationwideView.setBackgroundResource(R.drawable.shape_blue_frame_solid_10);
                break;

            case 4:
                dynamicView.setTextColor(Color.WHITE);
                dynamicView.setBackgroundResource(R.drawable.shape_blue_frame_solid_10);
                break;

            case 5:
                franchiseView.setTextColor(Color.WHITE);
                franchiseView.setBackgroundResource(R.drawable.shape_blue_frame_solid_10);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with a non-null result Intent counts; leaving an editor without
        // setResult delivers null data, so this screen stays open, and resultCode is never
        // inspected.
        if(100 == requestCode && data != null)
        {
            BrandTypeHolder.getInstance().setEnabled(true);
            try
            {
                Thread.sleep(100);
            }
            catch(InterruptedException e)
            {
                e.printStackTrace();
            }
            finish();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.main_back:
            {
                finish();
                break;
            }

            case R.id.fmi_tuan_zu:
            {
                // Three options share FormulateMyIntentionRentActivity and differ only in the type
                // extra.
                Intent rentIntent = new Intent(FormulateMyIntentionActivity.this, FormulateMyIntentionRentActivity.class);
                rentIntent.putExtra("type", 2);
                startActivityForResult(rentIntent, 100);
                break;
            }

            case R.id.fmi_tuan_gou:
            {
                Intent buyIntent = new Intent(FormulateMyIntentionActivity.this, FormulateMyIntentionRentActivity.class);
                buyIntent.putExtra("type", 1);
                startActivityForResult(buyIntent, 100);
                break;
            }

            case R.id.fmi_jia_meng:
            {
                // The brand screen gets no type extra, since it always saves type 5 itself.
                startActivityForResult(new Intent(FormulateMyIntentionActivity.this, FormulateBrandActivity.class), 100);
                break;
            }

            case R.id.fmi_quan_guo:
            {
                Intent nationwideIntent = new Intent(FormulateMyIntentionActivity.this, FormulateMyIntentionRentActivity.class);
                nationwideIntent.putExtra("type", 3);
                startActivityForResult(nationwideIntent, 100);
                break;
            }

            case R.id.fmi_dong_tai:
            {
                Intent dynamicIntent = new Intent(FormulateMyIntentionActivity.this, FormulateMyIntentionDynamicActivity.class);
                dynamicIntent.putExtra("type", 4);
                startActivityForResult(dynamicIntent, 100);
                break;
            }
        }
    }

    @Override
    public void onAdded(Task task)
    {
        // Every reply, whatever its kind, goes to the refresh runnable on the UI thread as the raw
        // JSON string.
        showSloadingDialog(false);
        String json = task.getPayload().toString();
        Log.d("FormulateMyIntentionActivity", "json====" + json);
        runOnUiThread(new FormulateMyIntentionRefreshRunnable(FormulateMyIntentionActivity.this, json));
    }

    @Override
    public void onRemoved(Task task)
    {

    }
}
