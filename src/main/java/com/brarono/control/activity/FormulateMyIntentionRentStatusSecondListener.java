/*
 * Second callback for the rent status picker: it writes the chosen second-level label into the
 * same status text view, hides the shared dialog layout and stores that id as houseStatus.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

class FormulateMyIntentionRentStatusSecondListener implements DoubleListLinearLayout.ItemSelectCallback {

    final FormulateMyIntentionRentActivity activity;
    FormulateMyIntentionRentStatusSecondListener(FormulateMyIntentionRentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(DoubleListUseEntity first, DoubleListUseEntity second) {
        TextView statusText = (TextView) activity.findViewById(R.id.afmir_zhuang_tai_text);
        statusText.setText(second.getContent());
        activity.dialogLayout.setVisibility(View.GONE);
        // This sets the same field as FormulateMyIntentionRentStatusListener, so whichever
        // selection fires last decides houseStatus.
        activity.houseStatus = second.getId();
    }
}
