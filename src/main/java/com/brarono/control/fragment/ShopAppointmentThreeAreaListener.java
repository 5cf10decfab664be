/*
 * Area picker callback for ShopAppointmentThree. The chosen child's content fills the area text
 * view and its id becomes areaId; then the dialog layout and the area list are hidden.
 */
package com.brarono.control.fragment;

import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

class ShopAppointmentThreeAreaListener implements DoubleListLinearLayout.ItemSelectCallback {
    final ShopAppointmentThree fragment;

    ShopAppointmentThreeAreaListener(ShopAppointmentThree fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(DoubleListUseEntity parent, DoubleListUseEntity child) {
        TextView textView = (TextView)this.fragment.rootView.findViewById(R.id.shop_appointment_3_tv_area);
        textView.setText(child.getContent());
        // Only the child's id is kept; the parent entity passed in is not used.
        this.fragment.areaId = child.getId();
        this.fragment.dialogLayout.setVisibility(8);
        this.fragment.areaList.setVisibility(8);
    }
}
