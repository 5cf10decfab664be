/*
 * Sets up the questions-and-answers entry screen by wiring the back button, the current user's
 * avatar and an ask button to their listeners.
 */
package com.brarono.control.activity;

import android.os.Bundle;

import in.srain.cube.image.CubeImageView;

import jofly.sdd.personal.R;

public class QuestionAnswerActivity extends BaseActivity {

	private CubeImageView headImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question_answer);
		findViewById(R.id.main_back).setOnClickListener(new FinishQuestionAnswerListener(this));
		headImage = (CubeImageView) findViewById(R.id.fd_headimg);
		// getCurrentUser() is used directly, so this screen expects a logged-in user.
		headImage.loadImage(SddApplication.getRoundedImageLoader(), SddApplication.getCurrentUser().getIcon());
		headImage.setOnClickListener(new OpenMyAskHomeListener(this));
		findViewById(R.id.activity_question_answer_to_ask).setOnClickListener(new OpenWillAskQuestionsListener(this));
	}
}
