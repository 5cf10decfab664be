/*
 * Location picker callback for FormulateBrandActivity. It builds a fresh ShopTypeEntity from the
 * chosen child as regionalLocation, shows the child's text on the address label, and then passes
 * dialogView to the activity's onClick.
 */
package com.brarono.control.activity;

import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.model.entity.ShopTypeEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

class FormulateBrandAddressSelectListener implements DoubleListLinearLayout.ItemSelectCallback {
    final FormulateBrandActivity activity;

    FormulateBrandAddressSelectListener(FormulateBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(DoubleListUseEntity group, DoubleListUseEntity child) {
        // A location entry carries its id as regionalLocationCategoryId; getId() would give its
        // (unset) industry id.
        ShopTypeEntity location = new ShopTypeEntity();
        // The cast requires child to be a ShopTypeEntity; any other DoubleListUseEntity throws
        // ClassCastException.
        location.setId(((ShopTypeEntity) child).getRegionalLocationCategoryId());
        location.setContent(child.getContent());
        activity.regionalLocation = location;
        (((TextView) activity.findViewById(R.id.afmib_address))).setText(child.getContent());
        // Passing dialogView to onClick reuses the activity's own click handling for that view;
        // the region and type callbacks end the same way.
        activity.onClick(activity.dialogView);
    }
}
