/*
 * Opens HouseInfoActivity for the house of the tapped review, passing the house id along with jump
 * 3 and key 2.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.MyReview;

class MyRRReviewItemClickListener implements AdapterView.OnItemClickListener {

    final MyRRActivity activity;
    
    MyRRReviewItemClickListener(MyRRActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition goes through the adapter view, so header rows are accounted for. A
        // header added without data yields null, and the click is ignored.
        MyReview review = (MyReview) parent.getItemAtPosition(position);
        Intent i = new Intent(activity.getBaseContext(), HouseInfoActivity.class); // 跳转到楼盘信息
        HouseEntity houseEntity = new HouseEntity();
        if (review != null){
            houseEntity.setHouseId(review.getHouseId());
            i.putExtra("houseentity", houseEntity);
            i.putExtra("jump", 3);
            i.putExtra("key", 2);
            activity.startActivity(i);
        }
    }
}
