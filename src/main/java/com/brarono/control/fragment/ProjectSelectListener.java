/*
 * Project menu row handler. It stores the row's entity in selectedArray slot 1, highlights the
 * row, copies its text to the title, then fires onFilterChanged and onSubSelectionChanged.
 */
package com.brarono.control.fragment;

import android.view.View;
import android.widget.TextView;

import com.brarono.model.entity.HouseTypeEntity;

class ProjectSelectListener implements View.OnClickListener {
    final HouseTypeSelectFragment fragment;
    final TextView titleView;

    ProjectSelectListener(HouseTypeSelectFragment fragment, TextView titleView) {
        this.fragment = fragment;
        this.titleView = titleView;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is the text view that createItemView tagged with the entity.
        this.fragment.selectedArray[1] = (HouseTypeEntity)view.getTag();
        this.fragment.markSelected(view);
        this.titleView.setText(((TextView)view).getText());
        this.fragment.onFilterChanged();
        this.fragment.onSubSelectionChanged();
    }
}
