/*
 * Gson type token for Response<HouseAppointmentEntity>, used by HouseAppointSaveTask so the data
 * field is typed; the task reference is only held.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseAppointmentEntity;
import com.brarono.model.entity.Response;

class HouseAppointTypeToken extends
		TypeToken<Response<HouseAppointmentEntity>> {
	HouseAppointTypeToken(HouseAppointSaveTask task) {
		this.task = task;
	}

	final HouseAppointSaveTask task;

}
