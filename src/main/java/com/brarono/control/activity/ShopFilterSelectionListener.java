/*
 * Callback for the two-level industry filter: stores both chosen categories on the shop list,
 * reloads from page 1 with the small loading dialog shown, and passes dialogView to the activity's
 * onClick handler.
 */
package com.brarono.control.activity;

import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

class ShopFilterSelectionListener implements DoubleListLinearLayout.ItemSelectCallback {
    final ShopListActivity activity;

    ShopFilterSelectionListener(ShopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(DoubleListUseEntity category1, DoubleListUseEntity category2) {
        activity.industryCategory = category1;
        activity.industryCategory2 = category2;
        activity.loadShops(1);
        activity.showSloadingDialog(true);
        activity.onClick(activity.dialogView);
        // A negative id on the second category shows the fixed placeholder label; zero or more
        // shows that category's text.
        if (category2.getId() >= 0) {
            ((TextView) activity.spinner2).setText(category2.getContent());
        } else {
            ((TextView) activity.spinner2).setText("行业类别");
        }
    }
}
