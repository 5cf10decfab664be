/*
 * Gson type token that keeps the Response<FormulateEntity> generic type at runtime.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.FormulateEntity;
import com.brarono.model.entity.Response;

class FormulateType extends TypeToken<Response<FormulateEntity>> {
    FormulateType(HomeFragment fragment) {
    }
}
