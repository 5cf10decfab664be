/*
 * Subclass of TypeToken that keeps Response<ProjectReleaseEntity> available at runtime for Gson.
 * The fragment reference is only held.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.ProjectReleaseEntity;
import com.brarono.model.entity.Response;

class ProjectReleaseThreeResponseTypeToken extends TypeToken<Response<ProjectReleaseEntity>> {

    final ProjectReleaseThree fragment;

    ProjectReleaseThreeResponseTypeToken(ProjectReleaseThree fragment) {
        super();
        this.fragment = fragment;
    }
}
