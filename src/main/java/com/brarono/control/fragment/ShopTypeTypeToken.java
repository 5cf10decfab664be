/*
 * Gson TypeToken capturing Response<List<ShopTypeEntity>> so that shop-type replies keep their
 * generic type when parsed; it holds a ShopAppointmentThree.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;

import java.util.List;

class ShopTypeTypeToken extends TypeToken<Response<List<ShopTypeEntity>>> {
    private final ShopAppointmentThree owner;

    public ShopTypeTypeToken(ShopAppointmentThree owner2) {
        owner = owner2;
    }
}
