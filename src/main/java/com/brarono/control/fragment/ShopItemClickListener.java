/*
 * Item click handler that opens ShopinfoActivity for the ShopItem at the clicked position, using
 * the fragment's host activity as the context.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.control.activity.ShopinfoActivity;
import com.brarono.model.entity.ShopItem;

class ShopItemClickListener implements AdapterView.OnItemClickListener {
    private final HomeFragment fragment;

    ShopItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.fragment.getActivity(), ShopinfoActivity.class);
        ShopItem item = (ShopItem) parent.getItemAtPosition(position);
        // ShopItem must be Serializable or Parcelable to travel as the "item" extra.
        intent.putExtra("item", item);
        fragment.startActivity(intent);
    }

}
