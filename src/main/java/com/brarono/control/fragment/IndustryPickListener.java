/*
 * Applies a choice from RegisterTwo's two-level industry picker. It writes the chosen name to the
 * industry label and records its id on the UserEntity returned by
 * owner.registrationHost.initTitleBar(). It then hides the dialog layout and the picker.
 */
package com.brarono.control.fragment;

import android.view.View;
import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.model.entity.UserEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

class IndustryPickListener implements DoubleListLinearLayout.ItemSelectCallback {
    private final RegisterTwo owner;

    IndustryPickListener(RegisterTwo owner2) {
        owner = owner2;
    }

    @Override
    public void onItemSelected(DoubleListUseEntity groupEntity,
                               DoubleListUseEntity childEntity) {
        // A child id of 0 selects the group itself, so the group's text and id are used; any other
        // child id uses the child's text and id.
        if (childEntity.getId() == 0) {
            ((TextView) owner.getActivity()
                    .findViewById(R.id.register_2_inductry))
                    .setText(groupEntity.getContent());
            ((UserEntity) owner.registrationHost.initTitleBar()).setIndustryCategoryId(groupEntity.getId());
        } else {
            ((TextView) owner.getActivity()
                    .findViewById(R.id.register_2_inductry))
                    .setText(childEntity.getContent());
            ((UserEntity) owner.registrationHost.initTitleBar()).setIndustryCategoryId(childEntity.getId());
        }

        owner.dialogLayout.setVisibility(View.GONE);
        owner.industryPicker.setVisibility(View.GONE);
    }
}
