/*
 * Gson TypeToken subclass that captures Response<List<Region>>. It lets region list replies be
 * parsed for ShopReleaseActivity with their generic type intact.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Region;
import com.brarono.model.entity.Response;

import java.util.List;

class RegionListToken2 extends TypeToken<Response<List<Region>>> {
    final ShopReleaseActivity shopReleaseActivity;

    RegionListToken2(ShopReleaseActivity shopReleaseActivity) {
        this.shopReleaseActivity = shopReleaseActivity;
    }
}
