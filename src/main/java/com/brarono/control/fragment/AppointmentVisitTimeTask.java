/*
 * Runnable that parses the reply to a visit-time submission and applies it. On status 1 it copies
 * the returned visit time into the row at fragment.position and refreshes the adapter. On any
 * other status it shows the reply's message in a toast of duration 0 (Toast.LENGTH_SHORT).
 */
package com.brarono.control.fragment;

import android.widget.Toast;

import com.google.gson.Gson;
import com.brarono.model.entity.HouseAppointmentEntity;
import com.brarono.model.entity.Response;

import java.lang.reflect.Type;

class AppointmentVisitTimeTask implements Runnable {
    final AppointmentFragment fragment;
    final String json;

    AppointmentVisitTimeTask(AppointmentFragment fragment, String json) {
        this.fragment = fragment;
        this.json = json;
    }

    @Override
    public void run() {
        Type type = (new VisitTimeResponseToken(this)).getType();
        Gson gson = new Gson();
        Response response = (Response)gson.fromJson(this.json, type);
        // Only the visit time is copied from the returned entity; its other fields are ignored.
        if (response.status == 1) {
            ((HouseAppointmentEntity)this.fragment.appointments.get(this.fragment.position)).setAppointmentVisitTime(((HouseAppointmentEntity)response.data).getAppointmentVisitTime());
            this.fragment.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this.fragment.getActivity(), response.message, 0).show();
        }

    }
}
