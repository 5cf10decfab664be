/*
 * Displays a single news entry: the title and content string extras from the launching intent are
 * written into two text views, and the back button gets a listener object given this activity.
 * Nothing is requested from the network.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.widget.TextView;

import jofly.sdd.personal.R;

/**
 * 动态消息
 *
 */
public class NewDynamicInfoActivity extends BaseActivity {

    private TextView titleView;
    private TextView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_info);
        initTitleBar();
    }

    private void initTitleBar() {
        // getStringExtra returns null when the extra is absent.
        String title = this.getIntent().getStringExtra("title");
        String content = this.getIntent().getStringExtra("content");
        titleView = (TextView) findViewById(R.id.activity_dynamic_info_title_text);
        contentView = (TextView) findViewById(R.id.activity_dynamic_info_content_text);
        findViewById(R.id.main_back).setOnClickListener(new DynamicInfoBackClickListener(this));
        titleView.setText(title);
        contentView.setText(content);
    }
}
