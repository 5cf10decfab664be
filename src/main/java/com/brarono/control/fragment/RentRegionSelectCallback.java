/*
 * City chooser for RentList. A picked region becomes slot 0 of owner.selectedArray as a
 * HouseTypeEntity built from its text and id. Then onFilterChanged and onConfirm run, in that
 * order.
 */
package com.brarono.control.fragment;

import android.view.View;

import com.brarono.control.activity.BaseActivity;
import com.brarono.control.filter.CityChooser;
import com.brarono.model.entity.HouseTypeEntity;
import com.brarono.model.entity.Region;

/**
 * 租房区域选择器回调
 */
class RentRegionSelectCallback extends CityChooser {
    private final RentList owner;

    RentRegionSelectCallback(RentList owner2, BaseActivity activity, View button) {
        super(activity, button);
        owner = owner2;
    }

    @Override
    protected void onCitySelected(Region region) {
        owner.selectedArray[0] = new HouseTypeEntity(region.getText(), region.getId());
        owner.onFilterChanged();
        owner.onConfirm();
    }
}
