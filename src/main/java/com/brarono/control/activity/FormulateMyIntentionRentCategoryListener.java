/*
 * Selection callback for the category picker on the rent intention screen: it shows the chosen
 * second-level label, hides the shared dialog layout, and stores that item's id as
 * houseTypeCategoryId.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

class FormulateMyIntentionRentCategoryListener implements DoubleListLinearLayout.ItemSelectCallback{

    final FormulateMyIntentionRentActivity activity;
    FormulateMyIntentionRentCategoryListener(FormulateMyIntentionRentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemSelected(DoubleListUseEntity first, DoubleListUseEntity second) {
        TextView categoryText = (TextView) activity.findViewById(R.id.afmir_lei_bie_text);
        categoryText.setText(second.getContent());
        activity.dialogLayout.setVisibility(View.GONE);
        // Only the second-level id is kept; the first-level item passed in is not used.
        activity.houseTypeCategoryId = second.getId();
    }
}
