/*
 * Opens ShopinfoActivity for the tapped brand comment. It passes a ShopItem holding the brand id,
 * narrowed to int, and the brand name.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.ShopItem;

class MyRRShopItemClickListener implements AdapterView.OnItemClickListener {

    final MyRRActivity activity;
    
    MyRRShopItemClickListener(MyRRActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i,
            long l) {
        ShopItem entity = new ShopItem();
        // brandComments is indexed directly by the clicked position, so the list must line up with
        // the rows. get throws for an out-of-range position rather than returning null.
        if (activity.brandComments.get(i) != null) {
            entity.setBrandId((int)activity.brandComments.get(i)
                    .getBrandId());
            entity.setStoreName(activity.brandComments.get(i).getName());
            Intent intent = new Intent(activity, ShopinfoActivity.class);// 传入店铺基本信息
            intent.putExtra("item", entity);
            activity.startActivity(intent);
        }
    }
}
