/*
 * Selection callback for the industry picker on the rent intention screen: it shows the chosen
 * second-level label, hides the shared dialog layout, and stores that item's id as
 * industryCategoryId.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

class FormulateMyIntentionRentHangYeListener implements DoubleListLinearLayout.ItemSelectCallback{

    final FormulateMyIntentionRentActivity activity;
    FormulateMyIntentionRentHangYeListener(FormulateMyIntentionRentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemSelected(DoubleListUseEntity first, DoubleListUseEntity second) {
        TextView houtText = (TextView) activity.findViewById(R.id.afmir_hang_ye_text);
        houtText.setText(second.getContent());
        activity.dialogLayout.setVisibility(View.GONE);
        // Only the second-level id is kept; the first-level item passed in is not used.
        activity.industryCategoryId = second.getId();
    }
}
