/*
 * Click handler for one joined-brand row that opens ShopinfoActivity for that brand. It acts only
 * when the entity's type is 2; taps on any other type do nothing.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

import com.brarono.model.entity.MyJoinEntity;
import com.brarono.model.entity.ShopItem;

class JoinItemShopClickListener implements View.OnClickListener {
    final MyJoinEntity entity;
    final MyHouseReleaseF.BrandReleaseAdapter adapter;

    JoinItemShopClickListener(MyHouseReleaseF.BrandReleaseAdapter adapter, MyJoinEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (this.entity.getType() == (short) 2) {
            ShopItem shopItem = new ShopItem();
            // The long brand id is narrowed to int, so an id above 2147483647 wraps to a negative
            // value.
            shopItem.setBrandId((int) this.entity.getBrandId());
            shopItem.setStoreName(this.entity.getName());
            // The adapter's fragment field serves both as the intent's Context and as the
            // component that starts it.
            Intent intent = new Intent(this.adapter.fragment, ShopinfoActivity.class);
            intent.putExtra("item", shopItem);
            this.adapter.fragment.startActivity(intent);
        }
    }
}
