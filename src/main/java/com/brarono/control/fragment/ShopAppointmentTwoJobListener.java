/*
 * Job picker callback for ShopAppointmentTwo. The chosen child's content fills the job text view,
 * the dialog and job layouts are hidden, and the child's id is stored as the post category id.
 */
package com.brarono.control.fragment;

import android.widget.TextView;

import com.brarono.model.entity.AppointmentEntity;
import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

class ShopAppointmentTwoJobListener implements DoubleListLinearLayout.ItemSelectCallback {
    final ShopAppointmentTwo fragment;

    ShopAppointmentTwoJobListener(ShopAppointmentTwo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(DoubleListUseEntity parent, DoubleListUseEntity child) {
        TextView textView = (TextView)this.fragment.rootView.findViewById(R.id.shop_appointment_2_job);
        textView.setText(child.getContent());
        // The id is stored on the object returned by the host's initTitleBar, which the next line
        // casts to AppointmentEntity.
        this.fragment.dialogLayout.setVisibility(8);
        this.fragment.jobLayout.setVisibility(8);
        ((AppointmentEntity)this.fragment.host.initTitleBar()).setPostCategoryId(child.getId());
    }
}
