package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;

import java.util.List;

/**
 * Captures Response<List<ShopTypeEntity>> for the industry list of the release screen.
 */
class IndustryTypeToken extends TypeToken<Response<List<ShopTypeEntity>>> {
    final ShopReleaseActivity shopReleaseActivity;

    IndustryTypeToken(ShopReleaseActivity shopReleaseActivity) {
        this.shopReleaseActivity = shopReleaseActivity;
    }
}
