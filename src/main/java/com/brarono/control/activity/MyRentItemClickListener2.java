/*
 * Opens the screen that matches a clicked rent-list item, chosen by the item's type.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

import com.brarono.model.entity.ActivitySimpleEntity;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.HouseShowings;
import com.brarono.view.custom.zrclistview.ZrcListView;

class MyRentItemClickListener2 implements ZrcListView.OnItemClickListener
{
    private final MyRentActivity activity;
    MyRentItemClickListener2(MyRentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ZrcListView parent, View view,
                            int position, long id) {

        //跳转到论坛信息界面
        Intent intent = new Intent(activity.getBaseContext(),BBSInfoActivity.class);
        // The row's item must be an ActivitySimpleEntity, or this cast fails.
        ActivitySimpleEntity ase = (ActivitySimpleEntity)parent.getItemAtPosition(position);
        intent.putExtra("ase",ase);
        // Type 2 opens the forum screen with mode 20, and type 1 opens the viewing-group screen.
        // Any other type opens the forum screen with no mode extra.
        if(ase.getType()==2)
        {
            intent.putExtra("mode",20);
        }
        else if(ase.getType()==1)
        {
            //进入看房团页面
            Intent intent1 = new Intent(activity.getBaseContext(), WatchHouseGroupActivity.class);
            // Only the id is set on this HouseShowings. The house entity's latitude and longitude
            // are copied as strings from its getters.
            HouseShowings hs = new HouseShowings();
            hs.setHouseShowingsId(ase.getId());
            HouseEntity houseEntity = new HouseEntity();
            houseEntity.setLatitude(hs.getHouseLatitude() + "");
            houseEntity.setLongitude(hs.getHouseLongitude() + "");
            intent1.putExtra("house",hs);
            intent1.putExtra("houseentity",houseEntity);
            activity.startActivity(intent1);
            // Returning here skips the forum intent built above, so only one screen starts.
            return;

        }
        activity.startActivity(intent);
    }
}
