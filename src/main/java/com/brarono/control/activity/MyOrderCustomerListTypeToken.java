/*
 * A Gson TypeToken subclass that captures Response<List<MyOrderCustomerEntity>>, so the full
 * generic type survives erasure when a customer-order reply is parsed.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.MyOrderCustomerEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class MyOrderCustomerListTypeToken extends TypeToken<Response<List<MyOrderCustomerEntity>>> {

    final MyOrderListActivity activity;
    
    MyOrderCustomerListTypeToken(MyOrderListActivity activity) {
        super();
        this.activity = activity;
    }
}
