/*
 * List item click handler that opens HouseInfoActivity for the tapped entry, passing its activity
 * id inside a new HouseEntity.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.CheapRoomEntity;
import com.brarono.model.entity.HouseEntity;

/**
 * 点击列表中合租活动的点击事件
 */
class CheapRoomItemClickListener implements AdapterView.OnItemClickListener {

	final CheapRoomActivity activity;

	CheapRoomItemClickListener(CheapRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity.getBaseContext(), HouseInfoActivity.class);
		// Extra "key" is 4, the same value the tag click listener sends.
		intent.putExtra("key", 4);
		HouseEntity h = new HouseEntity();
		// The CheapRoomEntity's activityId is copied into houseId; the other HouseEntity fields
		// keep their defaults.
		h.setHouseId(((CheapRoomEntity) parent.getItemAtPosition(position)).getActivityId());
		intent.putExtra("houseentity", h);
		activity.startActivity(intent);
	}

}
