/*
 * Gson TypeToken subclass that captures the full Response<List<Region>> type. This lets a parser
 * rebuild region lists for ShopListActivity despite generic erasure.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Region;
import com.brarono.model.entity.Response;

import java.util.List;

class RegionListToken1 extends TypeToken<Response<List<Region>>> {
    final ShopListActivity shopListActivity;

    RegionListToken1(ShopListActivity shopListActivity) {
        this.shopListActivity = shopListActivity;
    }
}
