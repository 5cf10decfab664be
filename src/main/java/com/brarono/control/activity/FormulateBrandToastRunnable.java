/*
 * Shows the response message in a short toast on FormulateBrandActivity; joining it with an empty
 * string turns a null message into the text "null" instead of throwing.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import com.brarono.model.entity.Response;

class FormulateBrandToastRunnable implements Runnable {

    final FormulateBrandActivity activity;
    final Response response;

    FormulateBrandToastRunnable(FormulateBrandActivity activity, Response response) {
        this.activity = activity;
        this.response = response;
    }

    public void run() {
        Toast.makeText(activity.getBaseContext(), response.message + "", Toast
                .LENGTH_SHORT).show();
    }
}
