/*
 * A Gson TypeToken subclass that captures Response<HouseShowings>, so the generic type survives
 * erasure when a single showing reply is parsed.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseShowings;
import com.brarono.model.entity.Response;

class MyOrderWatchShowingsTypeToken extends TypeToken<Response<HouseShowings>> {
    final MyOrderWatchActivity activity;
    
    MyOrderWatchShowingsTypeToken(MyOrderWatchActivity activity) {
        super();
        this.activity = activity;
    }
}
