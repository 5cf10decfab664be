/*
 * Opens HouseInfoActivity for a tapped card. It passes a new HouseEntity whose house id is the
 * activity id of the CheapRoomEntity held in the view's tag, along with the extras key 4 and jump
 * 2.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

import com.brarono.model.entity.CheapRoomEntity;
import com.brarono.model.entity.HouseEntity;

class HouseCardClickListener implements View.OnClickListener {
	final ToolsChildActivity.HouseListAdapter adapter;

	public HouseCardClickListener(final ToolsChildActivity.HouseListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(HouseCardClickListener.this.adapter.activity
				.getBaseContext(), HouseInfoActivity.class);
		intent.putExtra("key", 4);
		intent.putExtra("jump", 2);
		final HouseEntity entity = new HouseEntity();
		// The tapped view's tag must hold a CheapRoomEntity, or this cast throws
		// ClassCastException.
		entity.setHouseId(((CheapRoomEntity) v.getTag())
				.getActivityId());
		intent.putExtra("houseentity", entity);
		HouseCardClickListener.this.adapter.activity.startActivity(intent);
	}
}
