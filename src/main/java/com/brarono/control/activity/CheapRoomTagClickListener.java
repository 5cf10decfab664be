/*
 * Click listener for a tagged view inside a list row: reads the CheapRoomEntity from the view's
 * tag and opens HouseInfoActivity for it.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

import com.brarono.model.entity.CheapRoomEntity;
import com.brarono.model.entity.HouseEntity;

/**
 * 点击具体合租活动的事件监听类
 */
class CheapRoomTagClickListener implements View.OnClickListener {

	final CheapRoomActivity activity;
	
	CheapRoomTagClickListener(CheapRoomActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.getBaseContext(), HouseInfoActivity.class);
		intent.putExtra("key", 4);
		// Same extras as the item click listener, plus "jump" set to 2.
		intent.putExtra("jump", 2);
		HouseEntity h = new HouseEntity();
		// The tag must hold a CheapRoomEntity, or the cast throws.
		h.setHouseId(((CheapRoomEntity) v.getTag()).getActivityId());
		intent.putExtra("houseentity", h);
		activity.startActivity(intent);
	}

}
