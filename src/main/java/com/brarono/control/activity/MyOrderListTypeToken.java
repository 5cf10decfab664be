/*
 * Gson type token whose generic superclass records Response<List<UserRentOrder>>, so getType keeps
 * the order element type at runtime.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.UserRentOrder;

import java.util.List;

class MyOrderListTypeToken extends TypeToken<Response<List<UserRentOrder>>> {
    final MyOrderListActivity activity;

    MyOrderListTypeToken(MyOrderListActivity activity) {
        this.activity = activity;
    }
}
