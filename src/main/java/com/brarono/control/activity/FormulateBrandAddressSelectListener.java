package com.brarono.control.activity;

import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

class FormulateBrandAddressSelectListener implements DoubleListLinearLayout.ItemSelectCallback {
    final FormulateBrandActivity activity;

    FormulateBrandAddressSelectListener(FormulateBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(DoubleListUseEntity group, DoubleListUseEntity child) {
        activity.regionalLocation = child;
        (((TextView) activity.findViewById(R.id.afmib_address))).setText(child.getContent());
        activity.onClick(activity.dialogView);
    }
}
