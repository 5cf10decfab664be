/*
 * Subclass of TypeToken that keeps Response<List<FormatAreaEntity>> available at runtime for Gson.
 * The fragment reference is only held.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.FormatAreaEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class ProjectReleaseTwoAreaTypeToken extends TypeToken<Response<List<FormatAreaEntity>>> {

    final ProjectReleaseTwo fragment;

    ProjectReleaseTwoAreaTypeToken(ProjectReleaseTwo fragment) {
        super();
        this.fragment = fragment;
    }
}
