/*
 * A TypeToken subclass that keeps Response<List<ProjectNatureEntity>> at runtime, so Gson can
 * parse a reply into a list of project natures.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.ProjectNatureEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class ProjectNatureTypeToken extends
TypeToken<Response<List<ProjectNatureEntity>>>
{
	final DeveloperCertificateActivity activity;
	ProjectNatureTypeToken(DeveloperCertificateActivity a_)
	{
		super();
		activity=a_;
	}
}
