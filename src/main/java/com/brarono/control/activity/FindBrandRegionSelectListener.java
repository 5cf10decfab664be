/*
 * Callback from the two-level region picker on FindBrandActivity. It stores the chosen entry as
 * region, writes its text with two trailing spaces to the region label, and then hides
 * spinnerLayout in either branch.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

class FindBrandRegionSelectListener implements DoubleListLinearLayout.ItemSelectCallback {
    final FindBrandActivity activity;

    FindBrandRegionSelectListener(FindBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(DoubleListUseEntity group, DoubleListUseEntity child) {
        // A child id of -1 makes the group itself the region. For example, group "A" with a -1
        // child sets region to "A" and shows "A  ".
        if (child.getId() == -1) {
            activity.region = group;
            ((TextView) activity.findViewById(R.id.asrelease_regionchose)).setText(group.getContent() + "  ");
        } else {
            activity.region = child;
            ((TextView) activity.findViewById(R.id.asrelease_regionchose)).setText(child.getContent() + "  ");
        }
        activity.spinnerLayout.setVisibility(View.GONE);
    }
}
