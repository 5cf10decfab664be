/*
 * Selection callback for the project nature picker on the rent intention screen: it shows the
 * chosen second-level label, hides the shared dialog layout, and stores that item's id as
 * projectNatureCategoryId.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

class FormulateMyIntentionRentProjectListener implements DoubleListLinearLayout.ItemSelectCallback{

    final FormulateMyIntentionRentActivity activity;
    FormulateMyIntentionRentProjectListener(FormulateMyIntentionRentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemSelected(DoubleListUseEntity first, DoubleListUseEntity second) {
        TextView projectText = (TextView) activity.findViewById(R.id.afmir_xiangmu_xinzhi_text);
        projectText.setText(second.getContent());
        activity.dialogLayout.setVisibility(View.GONE);
        // Only the second-level id is kept; the first-level item passed in is not used.
        activity.projectNatureCategoryId = second.getId();
    }
}
