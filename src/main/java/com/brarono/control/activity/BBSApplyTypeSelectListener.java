/*
 * Callback for the two-level type picker on the apply screen: it hides the type dialog, shows the
 * chosen second-level label, and stores both chosen levels on the activity.
 */
package com.brarono.control.activity;

import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

class BBSApplyTypeSelectListener implements DoubleListLinearLayout.ItemSelectCallback {

    final BBSApplyActivity activity;

    BBSApplyTypeSelectListener(BBSApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(DoubleListUseEntity first, DoubleListUseEntity second) {
        activity.typeDialog.hide();
        TextView typeText = (TextView) activity.findViewById(R.id.abapply_typetext);
        typeText.setText(second.getContent());

        // Both levels are kept, so the activity holds the parent and the child category together.
        activity.firstCategory = first;
        activity.secondCategory = second;
    }
}
