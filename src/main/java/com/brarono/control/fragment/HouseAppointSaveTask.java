/*
 * Handles the reply to saving a house appointment: the payload is parsed through
 * HouseAppointTypeToken into a Response carrying a HouseAppointmentEntity. On status 1 the entity
 * is stored on the host activity, the fragment shows the appointment details and the activity
 * moves to step 3; otherwise the server message is toasted and the step does not change.
 */
package com.brarono.control.fragment;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.net.request.Task;
import com.brarono.model.entity.HouseAppointmentEntity;
import com.brarono.model.entity.Response;

class HouseAppointSaveTask implements Runnable {

	HouseAppointSaveTask(HouseAppointTimeF2 fragment, Task request) {
		this.fragment = fragment;
		this.request = request;
	}

	final HouseAppointTimeF2 fragment;
	final Task request;

	@Override
	public void run() {
		TypeToken<Response<HouseAppointmentEntity>> token = new HouseAppointTypeToken(
				this);
		Gson gson = new Gson();
		Response<HouseAppointmentEntity> result = gson.fromJson(request
				.getPayload().toString(), token.getType());
		if (result.status == 1) {
			fragment.activity.setAppointment(result.data);
			fragment.showAppointInfo();
			fragment.activity.showStep(3);

		} else
			Toast.makeText(fragment.getActivity(), result.message,
					Toast.LENGTH_SHORT).show();
	}
}
