/*
 * Applies a single regional location pick to the shop list. It copies the chosen entry's regional
 * location category id and content into a new ShopTypeEntity stored as regionalLocation. It then
 * reloads shops, shows the loading dialog, passes dialogView to onClick, and relabels spinner3.
 */
package com.brarono.control.activity;

import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.model.entity.ShopTypeEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

class ShopTypeSelectListener implements DoubleListLinearLayout.ItemSelectCallback {
    final ShopListActivity shopListActivity;

    ShopTypeSelectListener(ShopListActivity shopListActivity) {
        this.shopListActivity = shopListActivity;
    }

    @Override
    public void onItemSelected(DoubleListUseEntity entity, DoubleListUseEntity selected) {
        // The cast throws ClassCastException if the list supplies any DoubleListUseEntity other
        // than ShopTypeEntity.
        ShopTypeEntity regionalLocation = (ShopTypeEntity) selected;
        DoubleListUseEntity regionalLocation1 = new ShopTypeEntity();
        regionalLocation1.setId(regionalLocation.getRegionalLocationCategoryId());
        regionalLocation1.setContent(regionalLocation.getContent());
        this.shopListActivity.regionalLocation = regionalLocation1;
        this.shopListActivity.loadShops(1);
        this.shopListActivity.showSloadingDialog(true);
        this.shopListActivity.onClick(this.shopListActivity.dialogView);
        // The check uses the chosen entry's own id. A negative id, such as
        // SimpleDoubleListEntity's default of -1, restores the fixed label instead of showing
        // content.
        if (selected.getId() >= 0) {
            ((TextView) this.shopListActivity.spinner3).setText(selected.getContent());
        } else {
            ((TextView) this.shopListActivity.spinner3).setText("区位位置");
        }
    }
}
