package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.ShopItem;
import com.brarono.tools.PrivateFileUtils;

/**
 * Opens the tapped brand and adds its name to the search history, one line per entry.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final ShopSearchActivity activity;

    SearchItemClickListener(ShopSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShopItem shopItem = (ShopItem) parent.getItemAtPosition(position);
        PrivateFileUtils.appendFile(activity.getBaseContext(), "shop.history", shopItem.getBrandName() + "\n");
        activity.historyAdapter.loadHistory();
        Intent intent = new Intent(activity, ShopinfoActivity.class);
        intent.putExtra("item", shopItem);
        // As in the shop list, brands with a non-zero type open in mode 291.
        if (shopItem.getType() != 0) {
            intent.putExtra("mode", 291);
        }
        activity.startActivity(intent);
    }
}
