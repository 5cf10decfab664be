/*
 * A Gson TypeToken subclass that captures Response<List<MyReview>>, so the generic type survives
 * erasure when reviews are parsed.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.MyReview;
import com.brarono.model.entity.Response;

import java.util.List;

class MyRRReviewTypeToken extends TypeToken<Response<List<MyReview>>> {

    final MyRRActivity activity;

    MyRRReviewTypeToken(MyRRActivity activity) {
        super();
        this.activity = activity;
    }

}
