/*
 * Gson type token whose subclassing keeps the full Response<List<Hbanner>> generic type at runtime
 * for parsing.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Hbanner;
import com.brarono.model.entity.Response;

import java.util.List;

class DynamicBannerType extends TypeToken<Response<List<Hbanner>>> {

    DynamicBannerType(DynamicNewsF f) {
    }

}
