/*
 * Gson TypeToken subclass that captures Response<List<RentActivityEntity>>. It lets
 * BBSandAActivity's replies be parsed into a typed list despite generic erasure.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.RentActivityEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class RentActivityListToken extends TypeToken<Response<List<RentActivityEntity>>> {
    final BBSandAActivity bbSandAActivity;

    RentActivityListToken(BBSandAActivity bBSandAActivity) {
        this.bbSandAActivity = bBSandAActivity;
    }
}
