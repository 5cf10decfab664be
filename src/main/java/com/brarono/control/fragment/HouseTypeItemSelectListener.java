/*
 * Click handler for second-level rows of HouseTypeSelectFragment. It records the tapped entity in
 * selectedMap under the current selectedType, then updates the second-level highlight.
 */
package com.brarono.control.fragment;

import android.view.View;

import com.brarono.model.entity.HouseTypeEntity;

class HouseTypeItemSelectListener implements View.OnClickListener {
    final HouseTypeSelectFragment fragment;

    HouseTypeItemSelectListener(HouseTypeSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A row whose text equals this fixed label stores null, which counts as no choice for that
        // key.
        if (((HouseTypeEntity)view.getTag()).getText().equals("不限")) {
            this.fragment.selectedMap.put(this.fragment.selectedType, null);
        } else {
            this.fragment.selectedMap.put(this.fragment.selectedType, (HouseTypeEntity)view.getTag());
        }

        this.fragment.updateSecondSelection(view);
    }
}
