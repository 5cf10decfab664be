/*
 * Gson type token for a plain List<MainBrandEntity>, without a Response wrapper; it holds an
 * AllMainBrandActivity reference.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.MainBrandEntity;

import java.util.List;

class MainBrandListToken extends TypeToken<List<MainBrandEntity>> {
    final AllMainBrandActivity activity;

    MainBrandListToken(AllMainBrandActivity activity) {
        this.activity = activity;
    }
}
