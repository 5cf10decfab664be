/*
 * Parses the "data" field of a house detail response into the activity's HouseModel, then asks the
 * activity to bind it.
 */
package com.brarono.control.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.brarono.model.entity.HouseModel;

import org.json.JSONObject;

class HouseModelParser implements Runnable {

    final HouseTypeActivity activity;
    final String json;

    HouseModelParser(HouseTypeActivity activity,String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            Gson gson = new Gson();
            // The model is assigned first, so it already holds the parsed value when bindData
            // runs.
            activity.houseModel = gson.fromJson(object.getString("data"), HouseModel.class);
            activity.bindData();
        } catch (Exception e) {
            Log.d("HouseTypeActivity", "error===" + e.getMessage());
        }
    }
}
