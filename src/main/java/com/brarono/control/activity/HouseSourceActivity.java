/*
 * Hosts a house list fragment from the layout and opens a detail screen when a house is picked. An
 * int state, changed only through applyState, decides what the back key does. In state 145 back
 * finishes the activity, and in state 146 back returns to 145. Each call to applyState clears the
 * image loader's memory cache for both values.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.brarono.control.fragment.HouseSourceList;
import com.brarono.model.entity.HouseEntity;

import jofly.sdd.personal.R;

public class HouseSourceActivity extends BaseActivity implements HouseSourceList.OnHouseItemClickListener {


	Fragment listFragment;
	FragmentManager fragmentManager;

	/**
	 * Last value passed to applyState; onKeyDown branches on it.
	 */
	private int state = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_housesource);
		fragmentManager = getSupportFragmentManager();
		listFragment = fragmentManager
				.findFragmentById(R.id.activity_housesource_list);
		// The activity starts in state 145, so the first back press closes it and the image memory
		// cache is cleared on entry.
		applyState(145);
	}

	private void applyState(int state) {
		this.state = state;
		switch (state) {
		case 145:
			SddApplication.getImageLoader().getImageProvider().clearMemoryCache();
			break;
		case 146:
			SddApplication.getImageLoader().getImageProvider().clearMemoryCache();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here, even when state matches neither case, so the default back
		// handling never runs for it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			switch (state) {
			case 145:
				finish();
				break;
			case 146:
				applyState(145);
				break;
			}
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onHouseItemClick(HouseEntity entity) {
		Intent intent = new Intent(HouseSourceActivity.this,
				HouseInfoActivity.class);
		// The clicked entity goes under "houseentity" together with the int 3 under "key" for
		// HouseInfoActivity to read.
		intent.putExtra("houseentity", entity);
		intent.putExtra("key", 3);
		startActivity(intent);

	}
}
