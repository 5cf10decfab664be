/*
 * Gson type token that keeps the full generic type Response<ForumEntity>, so a reply can be parsed
 * with its type argument intact.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.ForumEntity;
import com.brarono.model.entity.Response;

class BbsInfoResponseType extends TypeToken<Response<ForumEntity>> {
    BbsInfoResponseType(BBSInfoActivity activity) {
        this.activity = activity;
    }

    final BBSInfoActivity activity;
}
