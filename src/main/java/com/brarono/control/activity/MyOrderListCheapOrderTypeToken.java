/*
 * A Gson TypeToken subclass that captures Response<List<UserCheapOrder>>, so the full generic type
 * survives erasure when a cheap-order list reply is parsed.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.UserCheapOrder;

import java.util.List;

class MyOrderListCheapOrderTypeToken extends TypeToken<Response<List<UserCheapOrder>>> {

    final MyOrderListActivity activity;
    
    MyOrderListCheapOrderTypeToken(MyOrderListActivity activity) {
        super();
        this.activity = activity;
    }
}
