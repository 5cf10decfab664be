/*
 * Handles a tap on a city row. It unwraps the Region held by the tapped AdapterItem and stores its
 * id as the activity's regionId. It then calls selectFilter(0) and loadShops(1), puts the region
 * name on spinner1, and shows the loading dialog.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brarono.model.entity.Region;
import com.brarono.view.custom.adapter.item.AdapterItem;

class CityItemClickListener2 implements AdapterView.OnItemClickListener {
    final CityListInitRunnable cityListInitRunnable;

    CityItemClickListener2(CityListInitRunnable cityListInitRunnable) {
        this.cityListInitRunnable = cityListInitRunnable;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row object is an AdapterItem wrapper, so getItem() must be called before casting to
        // Region. Any other row type fails the cast.
        this.cityListInitRunnable.shopListActivity.regionId = ((Region) ((AdapterItem) parent.getItemAtPosition(position)).getItem()).getRegionId();
        this.cityListInitRunnable.shopListActivity.selectFilter(0);
        this.cityListInitRunnable.shopListActivity.loadShops(1);
        ((TextView) this.cityListInitRunnable.shopListActivity.spinner1).setText(((Region) ((AdapterItem) parent.getItemAtPosition(position)).getItem()).getRegionName());
        this.cityListInitRunnable.shopListActivity.showSloadingDialog(true);
    }
}
