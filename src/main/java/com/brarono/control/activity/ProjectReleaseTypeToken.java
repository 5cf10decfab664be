/*
 * Subclassing TypeToken with fixed type arguments gives Gson the full
 * Response<ProjectReleaseEntity> type for the parse in ProjectReleaseParseRunnable.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.ProjectReleaseEntity;
import com.brarono.model.entity.Response;

/**
 * 
 * @category 解析类型令牌
 *
 */

class ProjectReleaseTypeToken extends
		TypeToken<Response<ProjectReleaseEntity>> {
	
	/**
	 * 属主
	 */
	final ProjectReleaseParseRunnable outer;
	
	ProjectReleaseTypeToken(ProjectReleaseParseRunnable outer){
		this.outer=outer;
	}
	
}
