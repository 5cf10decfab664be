/*
 * First step of asking a question. The user writes it here, a listener opens the next step, and a
 * 250 reply from that step clears the draft and closes this page.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import jofly.sdd.personal.R;

/**
 * 我要提问，第一步：写下问题；下一步（IWillAskQuestionsActivity2）选标签并发布。
 */
public class IWillAskQuestionsActivity extends BaseActivity {

	EditText content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_i_will_ask_questions);
		content = (EditText) findViewById(R.id.activity_i_will_ask_questions_content);
		findViewById(R.id.main_back).setOnClickListener(new CloseQuestionsClickListener(this));
		findViewById(R.id.activity_i_will_ask_questions_next_btn).setOnClickListener(
				new SubmitQuestionClickListener(this));
	}

	/**
	 * Empties the question box; also called once the question has been published.
	 */
	final void clearDraft() {
		content.setText("");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 第二步发布成功后以 250 返回：问题已提交，本页随之关闭
		if (requestCode == 250 && resultCode == 250) {
			clearDraft();
			finish();
		}
	}
}
