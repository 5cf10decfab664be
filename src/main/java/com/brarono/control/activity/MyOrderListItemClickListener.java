/*
 * Opens HouseInfoActivity for the tapped order row. The house id is taken from whichever order
 * list matches activity.mode.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.HouseEntity;

/**
 * A listener intended to open the page of the house associated with the unit clicked.
 * 
 */
class MyOrderListItemClickListener implements AdapterView.OnItemClickListener {

    final MyOrderListActivity activity;
    
    MyOrderListItemClickListener(MyOrderListActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent(activity.getBaseContext(),HouseInfoActivity.class);
        // mode picks the source list. 929 reads rentOrders and also adds key 2, 931 reads
        // cheapOrders, and 930 and 933 both read customerOrders. Any other mode starts nothing.
        switch (activity.mode) {
        case 929:
            //传递houseId过去
            i.putExtra("key", 2);
            // Only the house id is set on a fresh HouseEntity. position indexes the chosen list
            // directly, so that list's order must match the rows shown.
            HouseEntity houseRentEntity = new HouseEntity();
            houseRentEntity.setHouseId(activity.rentOrders.get(position).getHouseId());
            i.putExtra("houseentity", houseRentEntity);
            activity.startActivity(i);
            break;
        case 931:
            //传递houseId过去
            HouseEntity houseBuyEntity = new HouseEntity();
            houseBuyEntity.setHouseId(activity.cheapOrders.get(position).getHouseId());
            i.putExtra("houseentity", houseBuyEntity);
            activity.startActivity(i);
            break;
        case 930:
        case 933:
            //传递houseId过去
            HouseEntity houseCustomerEntity = new HouseEntity();
            houseCustomerEntity.setHouseId(activity.customerOrders.get(position).getHouseId());
            i.putExtra("houseentity", houseCustomerEntity);
            activity.startActivity(i);
            break;
        }
    }
    
}
