/*
 * Gson type token for a list of HouseConsultant; subclassing keeps the generic element type
 * readable at runtime.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseConsultant;

import java.util.List;

class ConsultantListTypeToken extends TypeToken<List<HouseConsultant>> {

    final ConsultantInfoLoader2 loader;

    ConsultantListTypeToken(ConsultantInfoLoader2 loader) {
        this.loader = loader;
    }
}
