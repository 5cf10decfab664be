/*
 * Captures Response<List<FloorTypeEntity>> as a Gson TypeToken so that floor-type replies keep
 * their generic type when parsed; it holds a ShopAppointmentThree.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.FloorTypeEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class FloorTypeTypeToken extends TypeToken<Response<List<FloorTypeEntity>>> {
    private final ShopAppointmentThree owner;

    public FloorTypeTypeToken(ShopAppointmentThree owner2) {
        owner = owner2;
    }
}
