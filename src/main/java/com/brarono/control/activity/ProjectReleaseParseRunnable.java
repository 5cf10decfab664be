/*
 * Parses the release JSON with Gson into Response<ProjectReleaseEntity> via
 * ProjectReleaseTypeToken. It then sets ProjectReleaseActivity.entity from the data and calls
 * initDialogs.
 */
package com.brarono.control.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.ProjectReleaseEntity;
import com.brarono.model.entity.Response;

/**
 * 
 * @category 发布执行体
 *
 */

class ProjectReleaseParseRunnable implements Runnable {

	/**
	 * 属主
	 */
	final ProjectReleaseActivity activity;

	final String json;

	ProjectReleaseParseRunnable(ProjectReleaseActivity activity, String json) {
		this.activity = activity;
		this.json = json;
	}

	@Override
	public void run() {
		TypeToken<Response<ProjectReleaseEntity>> token = new ProjectReleaseTypeToken(
				this);
		Gson gson = new Gson();
		Response<ProjectReleaseEntity> res = gson.fromJson(json,
				token.getType());
		Log.d("ProjectReleaseActivity", "res===" + res);
		// Only the whole response is checked for null. A response without data still sets entity
		// to null and runs initDialogs.
		if (res != null) {
			activity.entity = res.data;
			activity.initDialogs();
		}
	}
}
