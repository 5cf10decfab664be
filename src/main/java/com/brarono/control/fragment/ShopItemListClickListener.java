/*
 * Item click handler that opens ShopinfoActivity for the ShopItem at the clicked position, using
 * the clicked view's context.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.control.activity.ShopinfoActivity;
import com.brarono.model.entity.ShopItem;

class ShopItemListClickListener implements AdapterView.OnItemClickListener {
    private final HomeFragment fragment;

    ShopItemListClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShopItem shopItem = (ShopItem) parent.getItemAtPosition(position);
        Intent detailIntent = new Intent(view.getContext(), ShopinfoActivity.class);
        // The extra uses the same "item" key as ShopItemClickListener, so ShopinfoActivity reads
        // both the same way.
        detailIntent.putExtra("item", shopItem);
        fragment.startActivity(detailIntent);
    }

}
