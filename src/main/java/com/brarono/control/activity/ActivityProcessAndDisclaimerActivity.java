/*
 * Shows one fixed text page chosen by the "type" extra. A value of 1 fills the title and body with
 * the disclaimer. Any other value, including a missing extra (which reads as 0), shows the
 * activity process rules.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.widget.TextView;

import jofly.sdd.personal.R;

/**
 * 看房团的活动流程规定（extra "type" 为 0）或免责声明（type 为 1）。
 */
public class ActivityProcessAndDisclaimerActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_process_and_disclaimer);

		TextView title = (TextView) findViewById(R.id.titlebar_text);
		TextView content = (TextView) findViewById(R.id.activity_process_and_disclaimer_content);
		// Only the exact value 1 selects the disclaimer, so 2 or -1 also show the rules.
		if (getIntent().getIntExtra("type", 0) == 1) {
			title.setText("免责声明");
			content.setText("1. 看房团由平台组织，楼盘信息以开发商公布为准。\n"
					+ "2. 活动期间请注意人身及财物安全，因个人原因造成的损失由本人承担。\n"
					+ "3. 报名不构成购买或租赁承诺，是否签约由您自行决定。");
		} else {
			title.setText("活动流程规定");
			content.setText("1. 报名：在报名截止前填写姓名和手机号提交报名。\n"
					+ "2. 确认：工作人员电话确认集合时间和地点。\n"
					+ "3. 看房：按时集合，随团参观楼盘，由置业顾问讲解。\n"
					+ "4. 优惠：现场签约可享受本团公布的优惠。");
		}

		findViewById(R.id.main_back).setOnClickListener(new FinishClickListener(this));
	}
}
