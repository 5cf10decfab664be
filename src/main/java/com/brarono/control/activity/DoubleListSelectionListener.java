/*
 * Applies a multi-group filter choice from a DoubleListLinearLayout to the shop list activity. For
 * each selected group, it copies the first chosen entry's category id and content into a new
 * ShopTypeEntity and stores it in the matching activity field. Any group missing from the map has
 * its field cleared to null. It then reloads shops, passes dialogView to the activity's onClick,
 * and shows the loading dialog.
 */
package com.brarono.control.activity;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.model.entity.ShopTypeEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

class DoubleListSelectionListener implements DoubleListLinearLayout.MapSelectCallback {
    final ShopListActivity shopListActivity;

    DoubleListSelectionListener(ShopListActivity shopListActivity) {
        this.shopListActivity = shopListActivity;
    }

    @Override
    public void onMapSelected(Map<DoubleListUseEntity, List<DoubleListUseEntity>> map) {
        Iterator it = map.keySet().iterator();
        // b3, b1 and b2 record whether groups -1, -2 and -3 appeared. After the loop, the fields
        // of absent groups are set back to null.
        boolean b1 = false;
        boolean b2 = false;
        boolean b3 = false;
        String abc = "";
        while (it.hasNext()) {
            DoubleListUseEntity key = (DoubleListUseEntity) it.next();
            abc = new StringBuilder(String.valueOf(abc)).append("KEY:").append(key.getContent()).append("\n").toString();
            for (int i = 0; i < ((List) map.get(key)).size(); i++) {
                abc = new StringBuilder(String.valueOf(abc)).append(((DoubleListUseEntity) ((List) map.get(key)).get(i)).getContent()).append("-").toString();
            }
            abc = new StringBuilder(String.valueOf(abc)).append("\n").toString();
            // Group ids -1, -2 and -3 stand for investment amount, property type and character filters
            DoubleListUseEntity investmentAmount;
            if (key.getId() == -1) {
                // Only the first entry of the group's list is read. An empty list makes get(0)
                // throw IndexOutOfBoundsException. An entry that is not a ShopTypeEntity fails the
                // cast.
                investmentAmount = new ShopTypeEntity();
                // The stored id is the entry's category-specific id, such as
                // getInvestmentAmountCategoryId(), not its own getId().
                investmentAmount.setId(((ShopTypeEntity) ((List) map.get(key)).get(0)).getInvestmentAmountCategoryId());
                investmentAmount.setContent(((DoubleListUseEntity) ((List) map.get(key)).get(0)).getContent());
                this.shopListActivity.investmentAmount = investmentAmount;
                b3 = true;
            } else if (key.getId() == -2) {
                investmentAmount = new ShopTypeEntity();
                investmentAmount.setId(((ShopTypeEntity) ((List) map.get(key)).get(0)).getPropertyTypeCategoryId());
                investmentAmount.setContent(((DoubleListUseEntity) ((List) map.get(key)).get(0)).getContent());
                this.shopListActivity.propertyType = investmentAmount;
                b1 = true;
            } else if (key.getId() == -3) {
                investmentAmount = new ShopTypeEntity();
                investmentAmount.setId(((ShopTypeEntity) ((List) map.get(key)).get(0)).getCharacterCategoryId());
                investmentAmount.setContent(((DoubleListUseEntity) ((List) map.get(key)).get(0)).getContent());
                this.shopListActivity.characterCategory = investmentAmount;
                b2 = true;
            }
        }
        // Example: a map holding only key -2 sets propertyType and nulls investmentAmount and
        // characterCategory, even if an earlier choice had set them. Keys with any other id change
        // nothing.
        if (!b3) {
            this.shopListActivity.investmentAmount = null;
        }
        if (!b1) {
            this.shopListActivity.propertyType = null;
        }
        if (!b2) {
            this.shopListActivity.characterCategory = null;
        }
        // Filters are written before loadShops(1) runs, so the reload sees the new values.
        this.shopListActivity.loadShops(1);
        this.shopListActivity.onClick(this.shopListActivity.dialogView);
        this.shopListActivity.showSloadingDialog(true);
    }
}
