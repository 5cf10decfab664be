/*
 * Reset entry of the project menu. It clears selectedArray slot 1, highlights the tapped row and
 * fires onFilterChanged. It then restores the default title and fires onSubSelectionChanged, so
 * the title changes only after the filter callback.
 */
package com.brarono.control.fragment;

import android.view.View;
import android.widget.TextView;

class ProjectResetListener implements View.OnClickListener {
    final HouseTypeSelectFragment fragment;
    final TextView titleView;

    ProjectResetListener(HouseTypeSelectFragment fragment, TextView titleView) {
        this.fragment = fragment;
        this.titleView = titleView;
    }

    @Override
    public void onClick(View view) {
        this.fragment.selectedArray[1] = null;
        this.fragment.markSelected(view);
        this.fragment.onFilterChanged();
        this.titleView.setText("项目");
        this.fragment.onSubSelectionChanged();
    }
}
