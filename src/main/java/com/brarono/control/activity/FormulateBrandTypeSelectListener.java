/*
 * Type picker callback for FormulateBrandActivity. It stores the group as industryCategory1 and
 * the child as industryCategory2, shows the child's text on the type label, and then passes
 * dialogView to the activity's onClick.
 */
package com.brarono.control.activity;

import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

class FormulateBrandTypeSelectListener implements DoubleListLinearLayout.ItemSelectCallback {
    final FormulateBrandActivity activity;

    FormulateBrandTypeSelectListener(FormulateBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(DoubleListUseEntity group, DoubleListUseEntity child) {
        activity.industryCategory1 = group;
        activity.industryCategory2 = child;
        ((TextView) activity.findViewById(R.id.afmib_type)).setText(child.getContent());
        activity.onClick(activity.dialogView);
    }
}
