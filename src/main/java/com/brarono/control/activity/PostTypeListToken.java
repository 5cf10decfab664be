/*
 * Subclasses Gson's TypeToken so the generic type Response<List<PostTypeEntity>> survives erasure
 * and can be given to Gson when parsing a post-type list.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.PostTypeEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class PostTypeListToken extends TypeToken<Response<List<PostTypeEntity>>> {
    final BrandGetCouponsActivity activity;

    PostTypeListToken(BrandGetCouponsActivity activity) {
        this.activity = activity;
    }

}
