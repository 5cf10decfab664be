/*
 * Shows the release result layout and attaches two click listeners, each built with this activity,
 * to the back button and to result_look_btn; it keeps no state.
 */
package com.brarono.control.activity;

import android.os.Bundle;

import jofly.sdd.personal.R;

public class ProjectReleaseResult extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.activity_release_result );
		findViewById( R.id.main_back ).setOnClickListener( new ProjectReleaseResultCloseListener(ProjectReleaseResult.this) );
		findViewById( R.id.result_look_btn ).setOnClickListener( new ProjectReleaseResultHouseListener(ProjectReleaseResult.this) );
	}
	
}
