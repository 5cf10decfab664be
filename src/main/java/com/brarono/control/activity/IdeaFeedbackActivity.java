/*
 * Shows the feedback layout only; initTitleBar is empty, so no views are bound and no listeners
 * are set.
 */
package com.brarono.control.activity;

import android.os.Bundle;

import jofly.sdd.personal.R;

public class IdeaFeedbackActivity extends BaseLoadingActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_idea_feedback);
		initTitleBar();
	}
	
	private void initTitleBar() {
		
	}
}
