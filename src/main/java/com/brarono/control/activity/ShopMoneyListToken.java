/*
 * Gson TypeToken subclass that captures Response<List<ShopMoneyEntity>>. It lets
 * ShopReleaseActivity parse money option lists with their element type preserved.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopMoneyEntity;

import java.util.List;

class ShopMoneyListToken extends TypeToken<Response<List<ShopMoneyEntity>>> {
    final ShopReleaseActivity shopReleaseActivity;

    ShopMoneyListToken(ShopReleaseActivity shopReleaseActivity) {
        this.shopReleaseActivity = shopReleaseActivity;
    }
}
