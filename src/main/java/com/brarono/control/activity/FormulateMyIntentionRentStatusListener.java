/*
 * Callback for the status picker on the rent intention screen: it writes the selected item's label
 * into the status text, hides the shared dialog layout and stores the item's id as houseStatus.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

class FormulateMyIntentionRentStatusListener implements DoubleListLinearLayout.ItemSelectCallback{

    final FormulateMyIntentionRentActivity activity;
    FormulateMyIntentionRentStatusListener(FormulateMyIntentionRentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemSelected(DoubleListUseEntity parent, DoubleListUseEntity item) {
        TextView statusText = (TextView) activity.findViewById(R.id.afmir_zhuang_tai_text);
        statusText.setText(item.getContent());
        activity.dialogLayout.setVisibility(View.GONE);
        // The parent argument is not used; only the picked item sets the status.
        activity.houseStatus = item.getId();
    }
}
