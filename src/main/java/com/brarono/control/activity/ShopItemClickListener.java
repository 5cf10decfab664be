/*
 * Opens ShopinfoActivity for a tapped shop row and passes the ShopItem as the item extra.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.ShopItem;

class ShopItemClickListener implements AdapterView.OnItemClickListener {
    final ShopListActivity shopListActivity;

    ShopItemClickListener(ShopListActivity shopListActivity) {
        this.shopListActivity = shopListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.shopListActivity.getBaseContext(), ShopinfoActivity.class);
        ShopItem shopItem = (ShopItem) adapterView.getItemAtPosition(position);
        // putExtra accepts the ShopItem only if it is Serializable or Parcelable.
        intent.putExtra("item", shopItem);
        // Type 0 sends no mode extra. Any other type adds mode 291, so the next screen sees a mode
        // only for non-zero types.
        if (shopItem.getType() != 0) {
            intent.putExtra("mode", 291);
        }
        this.shopListActivity.startActivity(intent);
    }
}
