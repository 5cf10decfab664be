/*
 * Applies an industry choice in ShopAppointmentThree. It shows the child entry's name on the
 * industry label, updates industryId, and hides the dialog and the industry list.
 */
package com.brarono.control.fragment;

import android.view.View;
import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

/**
 * 选定一级行业
 */
class ShopIndustryPickListener implements DoubleListLinearLayout.ItemSelectCallback {
    private final ShopAppointmentThree owner;

    ShopIndustryPickListener(ShopAppointmentThree owner2) {
        owner = owner2;
    }

    @Override
    public void onItemSelected(DoubleListUseEntity groupEntity,
                               DoubleListUseEntity childEntity) {
        ((TextView) owner.getActivity().findViewById(R.id.shop_appointment_3_tv_inductry))
                .setText(childEntity.getContent());

        // A different industry resets the floor and area picks. With industryId 4, picking 4 keeps
        // them; picking 7 zeroes floorId and areaId and blanks both labels. Re-picking the same
        // industry changes nothing downstream.
        if (owner.industryId == childEntity.getId()) {
            owner.industryId = childEntity.getId();
        } else {
            owner.industryId = childEntity.getId();
            owner.floorId = 0;
            owner.areaId = 0;

            ((TextView) owner.rootView.findViewById(R.id.shop_appointment_3_tv_floor)).setText("");
            ((TextView) owner.rootView.findViewById(R.id.shop_appointment_3_tv_area)).setText("");
        }

        owner.dialogLayout.setVisibility(View.GONE);
        owner.industryList.setVisibility(View.GONE);
    }
}
