/*
 * Item click handler for the appointment ZrcListView. It reads the tapped HouseAppointmentEntity
 * and opens HouseAppointShowActivity for it.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;

import com.brarono.control.activity.HouseAppointShowActivity;
import com.brarono.model.entity.HouseAppointmentEntity;
import com.brarono.view.custom.zrclistview.ZrcListView;

class AppointmentItemClickListener implements ZrcListView.OnItemClickListener {
    final AppointmentFragment fragment;

    AppointmentItemClickListener(AppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ZrcListView listView, View view, int position, long id) {
        // The cast assumes every list item is a HouseAppointmentEntity, and the position is passed
        // to getItem unchanged.
        HouseAppointmentEntity entity = (HouseAppointmentEntity)listView.getItem(position);
        Intent intent = new Intent(this.fragment.getActivity(), HouseAppointShowActivity.class);
        // Only the visit id is passed, under the extra key "ID".
        intent.putExtra("ID", entity.getHouseAppointmentVisitId());
        this.fragment.startActivity(intent);
    }
}
