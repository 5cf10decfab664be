/*
 * Reset entry of the type menu. It clears selectedArray slot 2, highlights the tapped row and
 * fires onFilterChanged. It then restores the default title and fires onSubSelectionChanged.
 */
package com.brarono.control.fragment;

import android.view.View;
import android.widget.TextView;

class TypeResetListener implements View.OnClickListener {
    final HouseTypeSelectFragment fragment;
    final TextView titleView;

    TypeResetListener(HouseTypeSelectFragment fragment, TextView titleView) {
        this.fragment = fragment;
        this.titleView = titleView;
    }

    @Override
    public void onClick(View view) {
        this.fragment.selectedArray[2] = null;
        this.fragment.markSelected(view);
        this.fragment.onFilterChanged();
        this.titleView.setText("类型");
        this.fragment.onSubSelectionChanged();
    }
}
