/*
 * Opens ShopinfoActivity for a tapped joined brand, building a ShopItem from that row's brand id
 * and name.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.MyJoinEntity;
import com.brarono.model.entity.ShopItem;

class MyJoinListItemClickListener implements AdapterView.OnItemClickListener {
    final MyJoinListActivity activity;

    MyJoinListItemClickListener(MyJoinListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ShopItem shopItem = new ShopItem();
        // Position i indexes entities directly. The long brand id is cast to int, so values past
        // 2147483647 wrap to negative.
        shopItem.setBrandId((int) ((MyJoinEntity) activity.entities.get(i)).getBrandId());
        shopItem.setStoreName(((MyJoinEntity) activity.entities.get(i)).getName());
        Intent intent = new Intent(activity, ShopinfoActivity.class);
        intent.putExtra("item", shopItem);
        activity.startActivity(intent);
    }
}
