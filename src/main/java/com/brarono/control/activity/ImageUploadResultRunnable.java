/*
 * Applies the reply of an image upload to the brand-authentication activity, reading it from the
 * uploadResult field that ImageUploadRunnable filled. It unblocks the screen first, toasts the
 * server message, then acts on selectedImageSlot. On status 1 it stores the returned URL in the
 * field for slot 101, 102, 103 or 104; on any other status it puts that slot's placeholder image
 * back. A slot outside 101 to 104 changes nothing.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import jofly.sdd.personal.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ImageUploadResultRunnable implements Runnable {

    final ImageUploadRunnable task;

    ImageUploadResultRunnable(ImageUploadRunnable task) {
        this.task = task;

    }

    @Override
    public void run() {
        try {
            // Reset before parsing, so a malformed reply still clears the busy flag and hides the
            // loading dialog.
            task.activity.requesting = false;
            task.activity.showSloadingDialog(false);
            if (task.activity.uploadResult != null) {
                JSONObject o = new JSONObject(task.activity.uploadResult);
                int result = o.getInt("status");

                // The message is shown for success and failure alike.
                Toast.makeText(task.activity.getApplication(),
                        o.getString("message"), Toast.LENGTH_SHORT).show();
                if (1 == result) {
                    JSONArray array = o.getJSONArray("data");
                    // Only the first array entry is used, trimmed; an empty array throws
                    // JSONException, which the catch below handles, leaving every URL field
                    // unchanged.
                    String url = array.getString(0).trim();
                    switch (task.activity.selectedImageSlot) {
                    case 101:
                        task.activity.idCardImageUrl = url;
                        break;
                    case 102:
                        task.activity.businessCardImageUrl = url;
                        break;
                    case 103:
                        task.activity.businessLicenseImageUrl = url;
                        break;
                    case 104:
                        task.activity.brandLogoImageUrl = url;
                        break;
                    }
                } else {
                    // On failure, the slot's view shows its default drawable again, replacing
                    // whatever it showed before.
                    switch (task.activity.selectedImageSlot) {
                    case 101:
                        task.activity.idCardImageView
                                .setImageResource(R.drawable.btn_scsfz);
                        break;
                    case 102:
                        task.activity.businessCardImageView
                                .setImageResource(R.drawable.btn_scmp);
                        break;
                    case 103:
                        task.activity.businessLicenseImageView
                                .setImageResource(R.drawable.btn_scyyzz);
                        break;
                    case 104:
                        task.activity.brandLogoImageView
                                .setImageResource(R.drawable.btn_scpp);
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
