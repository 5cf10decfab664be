/*
 * Gson type token for a Response that wraps a list of HouseMapCountiesDTO. Subclassing keeps the
 * nested generic type available at runtime.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseMapCountiesDTO;
import com.brarono.model.entity.Response;

import java.util.List;

class HouseCountiesTypeToken extends TypeToken<Response<List<HouseMapCountiesDTO>>> {

    /**
     * Reference to the runnable that created this token.
     */
    final CountiesGeocodeRunnable owner;

    HouseCountiesTypeToken(CountiesGeocodeRunnable owner) {
        this.owner = owner;
    }
}
