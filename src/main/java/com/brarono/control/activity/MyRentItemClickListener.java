/*
 * Opens HouseAppointShowActivity for the tapped appointment, passing its visit id under the extra
 * ID.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

import com.brarono.model.entity.HouseAppointmentEntity;
import com.brarono.view.custom.zrclistview.ZrcListView;

class MyRentItemClickListener implements ZrcListView.OnItemClickListener {

    final MyRentActivity activity;
    
    MyRentItemClickListener(MyRentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(ZrcListView parent, View view, int position,
            long id) {
        // The row comes from getItemAt and is cast without a check, so the adapter's items must be
        // HouseAppointmentEntity. A null item would throw when its id is read.
        HouseAppointmentEntity ent = (HouseAppointmentEntity) parent
                .getItemAt(position);
        // 传入参数，跳转到看房详情
        Intent i = new Intent(activity.getBaseContext(),
                HouseAppointShowActivity.class);
        i.putExtra("ID", ent.getHouseAppointmentVisitId()); 
        activity.startActivity(i);
    }
    
}
