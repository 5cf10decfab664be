/*
 * Edits one profile field, chosen by the integer "type" extra: 0 real name, 1 brand, anything else
 * email. The layout holds all three inputs and the other two are hidden. The commit button checks
 * the visible input and enqueues one update request with a loading dialog; onAdded hides the
 * dialog and hands the reply text to SaveNameSexTask on the UI thread.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.model.request.TaskQueue;
import com.brarono.tools.PhoneValidator;

import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

/**
 * 姓名设置
 *
 */
public class NameAndSexActivity extends BaseActivity implements View.OnClickListener, ItemListener {

    EditText emailInput;
    EditText brandInput;
    EditText nameInput;

    private TextView titleView;

    //0为修改姓名   1为修改品牌   2为修改邮箱
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_and_sex);
        initTitleBar();
        initDialogs();
    }

    private void initTitleBar() {
        // Binds the views that initDialogs hides, so it must run first.
        emailInput = (EditText) findViewById(R.id.activity_name_and_email);
        brandInput = (EditText) findViewById(R.id.activity_name_and_brand);
        nameInput = (EditText) findViewById(R.id.activity_name_and_sex_name);
        titleView = (TextView) findViewById(R.id.activity_name_and_sex_title);
    }

    private void initDialogs() {
        // A missing extra reads as 0; any value other than 0 or 1, such as 5, falls into the email
        // branch.
        type = this.getIntent().getIntExtra("type", 0);
        if (type == 0) {
            emailInput.setVisibility(View.GONE);
            brandInput.setVisibility(View.GONE);
            titleView.setText("真实姓名修改");
        } else if (type == 1) {
            emailInput.setVisibility(View.GONE);
            nameInput.setVisibility(View.GONE);
            titleView.setText("品牌修改");
        } else {
            brandInput.setVisibility(View.GONE);
            nameInput.setVisibility(View.GONE);
            titleView.setText("邮箱修改");
        }
        findViewById(R.id.activity_name_and_sex_back_btn).setOnClickListener(this);
        findViewById(R.id.activity_name_and_sex_title_commit).setOnClickListener(this);
    }

    /**
     * Sends the trimmed name; blank or whitespace-only input shows a toast and sends no request.
     */
    private void commitName() {
        Map<String, Object> params = new HashMap<String, Object>();
        String name = nameInput.getText().toString().trim();
        if ("".equals(name.trim())) {
            Toast.makeText(this, "名字不能为空", Toast.LENGTH_SHORT).show();
        } else {
            params.put("realName", name);
            MapRequest request = new MapRequest("http://www.server.example/user_mobile/user/modify_real_name.do", params);
            request.setListener(this);
            // All three update requests use the same kind, so onAdded handles every reply alike,
            // whichever field was sent.
            TaskEvent event = new TaskEvent(1365, request);
            TaskQueue.getInstance().enqueue(event);
            showSloadingDialog(true);
        }
    }

    private void commitBrand() {
        Map<String, Object> params = new HashMap<String, Object>();
        // Trimmed like the name, so a brand made only of spaces is rejected below.
        String brand = brandInput.getText().toString().trim();
        if ("".equals(brand.trim())) {
            Toast.makeText(this, "品牌名字不能为空", Toast.LENGTH_SHORT).show();
        } else {
            params.put("brand", brand);
            MapRequest request = new MapRequest("http://www.server.example/user_mobile/user/modify_brand.do", params);
            request.setListener(this);
            TaskEvent event = new TaskEvent(1365, request);
            TaskQueue.getInstance().enqueue(event);
            showSloadingDialog(true);
        }
    }

    private void commitEmail() {
        Map<String, Object> params = new HashMap<String, Object>();
        String email = emailInput.getText().toString().trim();
        // A value that is not a valid email address shows a toast and sends nothing.
        if (!PhoneValidator.isEmail(email)) {
            Toast.makeText(this, "邮箱输入有误", Toast.LENGTH_SHORT).show();
        } else {
            params.put("email", email);
            MapRequest request = new MapRequest("http://www.server.example/user_mobile/user/modify_email.do", params);
            request.setListener(this);
            TaskEvent event = new TaskEvent(1365, request);
            TaskQueue.getInstance().enqueue(event);
            showSloadingDialog(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_name_and_sex_back_btn:
                this.finish();
                break;
            case R.id.activity_name_and_sex_title_commit:
                // The commit follows the same type split as initDialogs, so it always reads the
                // input left visible.
                if (type == 0) {
                    commitName();
                } else if (type == 1) {
                    commitBrand();
                } else {
                    commitEmail();
                }
                break;
        }
    }

    @Override
    public void onAdded(Task task) {
        // The loading dialog is hidden before the reply text is passed on, whatever the reply
        // says.
        String name = task.getPayload().toString();
        showSloadingDialog(false);
        Log.d("NameAndSexActivity", "str===" + name);
        runOnUiThread(new SaveNameSexTask(this, name));
    }

    @Override
    public void onRemoved(Task task) {

    }
}
