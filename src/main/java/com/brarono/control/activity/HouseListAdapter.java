/*
 * Supplies a list of HouseEntity rows to a list view and builds each row with
 * HouseItemViews.bindHouseRentItem and the application's shared image loader. The adapter stores
 * the list it is given, not a copy, so later changes by the caller show once the view refreshes.
 */
package com.brarono.control.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarono.model.entity.HouseEntity;
import com.brarono.view.custom.HouseItemViews;

import java.util.ArrayList;
import java.util.List;

class HouseListAdapter extends BaseAdapter {
    private List<HouseEntity> houses = new ArrayList<HouseEntity>();
    Context context;

    public HouseListAdapter(List<HouseEntity> houses,
                            Context context) {
        super();
        // A null list keeps the field's fresh empty list, so getCount returns 0 instead of
        // throwing.
        if (houses != null) {
            this.houses = houses;
        }
        this.context = context;

    }

    @Override
    public int getCount() {
        return this.houses.size();
    }

    @Override
    public Object getItem(int position) {
        return this.houses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids cannot tell houses apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The recycled convertView is passed on together with the row's house, the context and the
        // shared image loader.
        return HouseItemViews.bindHouseRentItem(convertView,
                this.houses.get(position), this.context,
                SddApplication.getImageLoader());
    }

}
