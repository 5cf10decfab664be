/*
 * Region picker callback for FormulateBrandActivity. It saves the group as province and the child
 * as city, shows only the child's text on the region label, and then sends dialogView through the
 * activity's onClick, as the type and address pickers also do.
 */
package com.brarono.control.activity;

import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

class FormulateBrandRegionSelectListener implements DoubleListLinearLayout.ItemSelectCallback {
    final FormulateBrandActivity activity;

    FormulateBrandRegionSelectListener(FormulateBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(DoubleListUseEntity group, DoubleListUseEntity child) {
        activity.province = group;
        activity.city = child;
        (((TextView) activity.findViewById(R.id.afmib_region))).setText(child.getContent());
        activity.onClick(activity.dialogView);
    }
}
