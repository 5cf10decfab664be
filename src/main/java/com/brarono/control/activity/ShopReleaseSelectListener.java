/*
 * Records a money choice on the release screen. It shows the chosen entry's content in moneyText,
 * keeps the entry as selectedMoney, and hides spinnerLayout (8 is View.GONE). The parent entry
 * argument is ignored.
 */
package com.brarono.control.activity;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

class ShopReleaseSelectListener implements DoubleListLinearLayout.ItemSelectCallback {
    final ShopReleaseActivity shopReleaseActivity;

    ShopReleaseSelectListener(ShopReleaseActivity shopReleaseActivity) {
        this.shopReleaseActivity = shopReleaseActivity;
    }

    @Override
    public void onItemSelected(DoubleListUseEntity entity, DoubleListUseEntity selected) {
        this.shopReleaseActivity.moneyText.setText(selected.getContent());
        this.shopReleaseActivity.selectedMoney = selected;
        this.shopReleaseActivity.spinnerLayout.setVisibility(8);
    }
}
