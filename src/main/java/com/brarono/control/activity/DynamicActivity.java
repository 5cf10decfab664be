/*
 * Shows the dynamic page layout, with the back button handled by BackClickListener2.
 */
package com.brarono.control.activity;

import android.os.Bundle;

import jofly.sdd.personal.R;

public class DynamicActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dynamic_new);
		
		findViewById(R.id.main_back).setOnClickListener(new BackClickListener2(this));
	}
}
