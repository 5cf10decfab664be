/*
 * Gson type token for Response<List<PostTypeEntity>>, keeping the generic type for fromJson; it
 * holds a DeveloperCertificateActivity2 reference.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.PostTypeEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class PostTypeListToken2 extends TypeToken<Response<List<PostTypeEntity>>> {
    final DeveloperCertificateActivity2 activity;

    PostTypeListToken2(DeveloperCertificateActivity2 activity) {
        this.activity = activity;
    }
}
