/*
 * Tap handler for the result list that opens ShopinfoActivity for the brand of the tapped
 * consultant.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.HouseConsultant;
import com.brarono.model.entity.ShopItem;

class FindBrandResultItemClickListener implements AdapterView.OnItemClickListener {
    final FindBrandResultActivity activity;

    FindBrandResultItemClickListener(FindBrandResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ShopinfoActivity.class);
        // Only the brand id is set on a fresh ShopItem sent as the "item" extra. Each element of
        // consultants must be a HouseConsultant, or the cast throws ClassCastException, and the
        // brand id is narrowed to int.
        ShopItem item = new ShopItem();
        item.setBrandId((int) ((HouseConsultant) activity.consultants.get(position)).getBrandId());
        intent.putExtra("item", item);
        activity.startActivity(intent);
    }
}
