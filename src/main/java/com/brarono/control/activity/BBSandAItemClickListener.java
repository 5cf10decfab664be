/*
 * Handles taps on the forum list of BBSandAActivity. It reads the tapped ActivitySimpleEntity from
 * the owner's forumAdapter and opens a screen chosen by the entity's type.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

import com.brarono.model.entity.ActivitySimpleEntity;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.HouseShowings;
import com.brarono.view.custom.zrclistview.ZrcListView;

/**
 * 
 * @category 列表条目点击监听器
 *
 */

class BBSandAItemClickListener implements ZrcListView.OnItemClickListener {
	
	/**
	 * 属主
	 */
	final BBSandAActivity activity;

	BBSandAItemClickListener(BBSandAActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onItemClick(ZrcListView parent, View view, int position,
			long id) {
		Intent intent = new Intent(this.activity.getBaseContext(), BBSInfoActivity.class);
		// position goes straight to forumAdapter.getItem. The cast assumes every item there is an
		// ActivitySimpleEntity.
		ActivitySimpleEntity ase = (ActivitySimpleEntity) this.activity.forumAdapter.getItem(position);
		intent.putExtra("ase", ase);
		// 当是看房团的时候则跳转至看房团详情页
		if (ase.getType() == 2) {
			// Type 2 still opens BBSInfoActivity, only with mode 20 added. Any type other than 1
			// or 2 opens it with no mode extra.
			intent.putExtra("mode", 20);
		} else if (ase.getType() == 1) {
			// Type 1 builds its own intent and returns early, so the first intent is not started.
			// The HouseShowings carries only the entity's id.
			Intent i = new Intent(this.activity.getBaseContext(), WatchHouseGroupActivity.class);
			HouseShowings hs = new HouseShowings();
			hs.setHouseShowingsId(ase.getId());
			HouseEntity he = new HouseEntity();
			he.setLatitude("" + hs.getHouseLatitude());
			he.setLongitude("" + hs.getHouseLongitude());
			i.putExtra("house", hs);
			i.putExtra("houseentity", he);
			this.activity.startActivity(i);
			return;
		}
		this.activity.startActivity(intent);
	}

}
