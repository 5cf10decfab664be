/*
 * Handles a pick in ProjectReleaseTwo's two-level merchants list. Only the child entry is used:
 * its text goes to the merchants label and the entity itself goes to owner.merchantsEntity.
 */
package com.brarono.control.fragment;

import android.view.View;
import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

class MerchantsPickListener implements DoubleListLinearLayout.ItemSelectCallback {
    private final ProjectReleaseTwo owner;

    MerchantsPickListener(ProjectReleaseTwo owner2) {
        owner = owner2;
    }

    /* (non-Javadoc)
     * @see com.brarono.view.custom.DoubleListLinearLayout.ItemSelectCallback#onItemSelected(com.brarono.model.entity.DoubleListUseEntity, com.brarono.model.entity.DoubleListUseEntity)
     */
    @Override
    public void onItemSelected(DoubleListUseEntity groupEntity, DoubleListUseEntity childEntity) {
        ((TextView) owner.getActivity().findViewById(R.id.pr2_merchants_text)).setText(childEntity.getContent());
        owner.merchantsEntity = childEntity;
        // Hiding spinnerContainer closes the picker once the value is stored, whichever group was
        // open.
        owner.spinnerContainer.setVisibility(View.GONE);
    }

}
