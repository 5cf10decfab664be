/*
 * Runs after a brand request succeeds: it enables the shared BrandTypeHolder, toasts the response
 * message, and returns result code 100 with an empty intent before closing FormulateBrandActivity.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.widget.Toast;

import com.brarono.model.data.BrandTypeHolder;
import com.brarono.model.entity.Response;

class FormulateBrandSuccessRunnable implements Runnable {

    final FormulateBrandActivity activity;
    final Response response;

    FormulateBrandSuccessRunnable(FormulateBrandActivity activity, Response response) {
        this.activity = activity;
        this.response = response;
    }

    public void run() {
        BrandTypeHolder.getInstance().setEnabled(true);
        Toast.makeText(activity.getBaseContext(), "Succeed:" + response.message + "", Toast
                .LENGTH_SHORT).show();
        Intent intent = new Intent();
        // The caller receives code 100 in onActivityResult; the intent carries no extras.
        activity.setResult(100, intent);
        activity.finish();
    }
}
