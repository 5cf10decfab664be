/*
 * Parses a JSON response holding a ProjectReleaseEntity with Gson, using ProjectBrowseTypeToken
 * for the generic type. On success it stores the entity in ProjectBrowse.release and then calls
 * initTitleBar.
 */
package com.brarono.control.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.ProjectReleaseEntity;
import com.brarono.model.entity.Response;

/**
 * 
 * @category 浏览执行体
 *
 */

class ProjectBrowseParseRunnable implements Runnable {

	/**
	 * 属主
	 */
	final ProjectBrowse activity;

	final String json;

	ProjectBrowseParseRunnable(ProjectBrowse activity, String json) {
		this.activity = activity;
		this.json = json;
	}

	@Override
	public void run() {
		// A TypeToken subclass keeps the full Response<ProjectReleaseEntity> type, which a plain
		// class literal would lose to erasure.
		TypeToken<Response<ProjectReleaseEntity>> token = new ProjectBrowseTypeToken(
				this);
		Gson gson = new Gson();
		Response<ProjectReleaseEntity> res = gson.fromJson(json,
				token.getType());
		Log.d("ProjectReleaseActivity", "res===" + res);
		// A null result, which Gson gives for null input, or a missing data field leaves release
		// and the title bar untouched.
		if (res != null && res.data != null) {
			activity.release = res.data;
			activity.initTitleBar();
		}
	}

}
