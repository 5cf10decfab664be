/*
 * Subclass of TypeToken that keeps Response<List<PostTypeEntity>> available at runtime for Gson.
 * The fragment reference is only held.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.PostTypeEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class ProjectReleaseThreeTypeToken extends TypeToken<Response<List<PostTypeEntity>>> {

    final ProjectReleaseThree fragment;

    ProjectReleaseThreeTypeToken(ProjectReleaseThree fragment) {
        super();
        this.fragment = fragment;
    }
}
