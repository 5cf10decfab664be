/*
 * Applies a floor choice in ShopAppointmentThree. It stores the child entry as the selected
 * FloorTypeEntity, shows its name, updates floorId, and hides the dialog and the floor list.
 */
package com.brarono.control.fragment;

import android.view.View;
import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.model.entity.FloorTypeEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

/**
 * 选定楼层
 */
class ShopFloorPickListener implements DoubleListLinearLayout.ItemSelectCallback {
    private final ShopAppointmentThree owner;

    ShopFloorPickListener(ShopAppointmentThree owner2) {
        owner = owner2;
    }

    @Override
    public void onItemSelected(DoubleListUseEntity groupEntity,
                               DoubleListUseEntity childEntity) {
        // The cast requires the picker's child entries to be FloorTypeEntity objects; any other
        // kind throws ClassCastException.
        owner.selectedFloor = (FloorTypeEntity) childEntity;
        ((TextView) owner.rootView.findViewById(R.id.shop_appointment_3_tv_floor)).setText(childEntity.getContent());

        // Picking the current floor again keeps the area. With floorId 3, choosing 3 keeps areaId,
        // while choosing 5 sets areaId to 0 and clears the area label.
        if (owner.floorId == childEntity.getId()) {
            owner.floorId = childEntity.getId();
        } else {
            owner.floorId = childEntity.getId();
            owner.areaId = 0;
            ((TextView) owner.rootView.findViewById(R.id.shop_appointment_3_tv_area)).setText("");
        }

        owner.dialogLayout.setVisibility(View.GONE);
        owner.floorList.setVisibility(View.GONE);
    }
}
