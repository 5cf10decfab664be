/*
 * A form for applying to join the brand of a ShopItem passed as "item": name, phone, message and
 * sex. Without the item the activity toasts and finishes. The commit button runs initDialogs,
 * which validates the fields and, when they pass, posts them with the brand id through TaskQueue
 * and sets submitting. onAdded hides the loading dialog, hands the JSON reply to
 * JoinResponseHandler on the UI thread and clears submitting.
 */
package com.brarono.control.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.brarono.net.MapRequest;
import com.brarono.model.entity.ShopItem;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.PhoneValidator;

import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

public class IWillJoinActivity extends BaseLoadingActivity implements
        View.OnClickListener, ItemListener {

    private ImageView boyImage;

    private ImageView girlImage;

    /**
     * Sent as "sex". selectSex sets 1 for the boy option and 0 for the girl option, and the
     * default is 1.
     */
    private int sex = 1;

    private EditText nameEdit;

    private EditText phoneEdit;

    private EditText messageEdit;

    private ShopItem shopItem;

    /**
     * Blocks repeat submits; it is true from the moment the request is enqueued until onAdded
     * runs.
     */
    private boolean submitting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_will_join);

        shopItem = (ShopItem) getIntent().getSerializableExtra("item");

        // finish does not end onCreate, so the else branch keeps initTitleBar from running without
        // an item.
        if (shopItem == null) {
            Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            initTitleBar();
        }

    }

    private void initTitleBar() {

        boyImage = (ImageView) findViewById(R.id.activity_i_will_join_sex_img_boy);
        girlImage = (ImageView) findViewById(R.id.activity_i_will_join_sex_img_girl);
        boyImage.setOnClickListener(this);
        girlImage.setOnClickListener(this);
        findViewById(R.id.activity_i_will_join_commit_btn).setOnClickListener(
                this);
        findViewById(R.id.activity_i_will_join_sex_text_boy)
                .setOnClickListener(this);
        findViewById(R.id.activity_i_will_join_sex_text_girl)
                .setOnClickListener(this);
        findViewById(R.id.main_back).setOnClickListener(this);

        nameEdit = (EditText) findViewById(R.id.activity_i_will_join_edit_name);
        phoneEdit = (EditText) findViewById(R.id.activity_i_will_join_edit_tel);
        messageEdit = (EditText) findViewById(R.id.activity_i_will_join_edit_text);
    }

    private void initDialogs() {
        // Taps on commit while a request is in flight do nothing.
        if (!submitting) {
            String name = nameEdit.getText().toString().trim();
            String phone = phoneEdit.getText().toString().trim();
            String message = messageEdit.getText().toString().trim();

            // The checks run in order and stop at the first failure: empty name, a phone number
            // rejected by PhoneValidator, empty message, then a message over 300 characters.
            // Fields are trimmed first, so whitespace alone counts as empty. A 300-character
            // message passes and a 301-character one is rejected.
            if ("".equals(name)) {
                Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
            } else if (!PhoneValidator.isMobileNumber(phone)) {
                Toast.makeText(this, "请输入正确手机号码", Toast.LENGTH_SHORT).show();
            } else if ("".equals(message)) {
                Toast.makeText(this, "亲~留言至少1个字哦！", Toast.LENGTH_SHORT).show();
            } else if (message.length() > 300) {
                Toast.makeText(this, "亲~留言不能超过300字哦！", Toast.LENGTH_SHORT).show();
            } else {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("brandId", shopItem.getBrandId());
                params.put("phone", phone);
                params.put("message", message);
                params.put("name", name);
                params.put("sex", sex);
                MapRequest request = new MapRequest(
                        "http://www.house-app.example/user_mobile/brand/add/joined.do", params);
                request.setListener(this);
                TaskEvent event = new TaskEvent(1, request);
                TaskQueue.getInstance().enqueue(event);
                showSloadingDialog(true);
                // The flag is set only after a valid request is enqueued; a failed validation
                // leaves it false so the user can retry.
                submitting = true;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_back:
                View focus = getCurrentFocus();
                // getCurrentFocus can return null, so the keyboard is hidden only when some view
                // holds focus.
                if (focus != null) {
                    ((InputMethodManager) (getSystemService(Context.INPUT_METHOD_SERVICE)))
                            .hideSoftInputFromWindow(focus
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                }
                finish();
                break;
            case R.id.activity_i_will_join_sex_img_boy:
            // The image and the text label of each option lead to the same selection.
            case R.id.activity_i_will_join_sex_text_boy:
                selectSex(1);
                break;
            case R.id.activity_i_will_join_sex_img_girl:
            case R.id.activity_i_will_join_sex_text_girl:
                selectSex(0);
                break;
            case R.id.activity_i_will_join_commit_btn:
                initDialogs();
                break;
        }
    }

    private void selectSex(int sex) {
        this.sex = sex;
        // The selected option gets the _d drawable and the other gets _n, so exactly one looks
        // chosen.
        if (sex == 1) {
            boyImage.setImageResource(R.drawable.btn_selectsex_d);
            girlImage.setImageResource(R.drawable.btn_selectsex_n);
        } else {
            girlImage.setImageResource(R.drawable.btn_selectsex_d);
            boyImage.setImageResource(R.drawable.btn_selectsex_n);
        }
    }

    private void showResult(String jsonString) {
        Log.d("JoinConmentActivity", "json===" + jsonString);
        runOnUiThread(new JoinResponseHandler(this, jsonString));
    }

    @Override
    public void onAdded(Task task) {
        showSloadingDialog(false);
        String json = task.getPayload().toString();
        showResult(json);
        // The flag is cleared once a reply arrives, whatever its content, so the form can be sent
        // again after a server-side error.
        submitting = false;

    }

    @Override
    public void onRemoved(Task task) {

    }

}
