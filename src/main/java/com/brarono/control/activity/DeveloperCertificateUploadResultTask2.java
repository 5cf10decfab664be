/*
 * Runs on the UI thread once DeveloperCertificateUploadTask2 has stored the server reply in
 * activity.uploadResult. It shows the reply's message as a toast. On status 1 it stores the
 * returned path in the slot chosen by pickTarget; on any other status it puts the upload icon
 * back.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import jofly.sdd.personal.R;

import org.json.JSONException;
import org.json.JSONObject;

class DeveloperCertificateUploadResultTask2 implements Runnable {
    final DeveloperCertificateUploadTask2 uploadTask;

    DeveloperCertificateUploadResultTask2(DeveloperCertificateUploadTask2 uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public void run() {
        try {
            // The busy flag is cleared and the dialog hidden before any parsing, so the screen is
            // released even when the JSON below throws.
            uploadTask.activity.requesting = false;
            uploadTask.activity.showSloadingDialog(false);
            // A null reply changes neither path nor image; only the flag and the dialog are reset.
            if (uploadTask.activity.uploadResult != null) {
                JSONObject obj = new JSONObject(uploadTask.activity.uploadResult);
                int status = obj.getInt("status");
                Toast.makeText(uploadTask.activity.getApplication(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                if (1 == status) {
                    // For example, {"status":1,"data":[" /a.jpg "]} stores "/a.jpg". An empty data
                    // array makes getString(0) throw, which lands in the catch.
                    String path = obj.getJSONArray("data").getString(0).trim();
                    // Any pickTarget other than 1 or 2 stores nothing, although the toast was
                    // already shown.
                    switch (uploadTask.activity.pickTarget) {
                        case 1:
                            uploadTask.activity.idCardPath = path;
                            break;
                        case 2:
                            uploadTask.activity.businessCardPath = path;
                            break;
                    }
                } else {
                    showUploadIcon();
                }
            }
        } catch (JSONException e) {
            // Malformed JSON, a missing status or message key, or an empty data array all end
            // here: the icon is reset and a fixed failure toast is shown.
            e.printStackTrace();
            showUploadIcon();
            Toast.makeText(uploadTask.activity.getApplication(), "上传失败", Toast.LENGTH_SHORT).show();
        }
    }

    /** A failed upload puts the upload icon back on the picked image. */
    private void showUploadIcon() {
        // Uses the same 1/2 mapping as the path switch: 1 is idCardImageView and 2 is
        // businessCardImageView. Other values leave both images as they are.
        switch (uploadTask.activity.pickTarget) {
            case 1:
                uploadTask.activity.idCardImageView.setImageResource(R.drawable.icon_upload);
                break;
            case 2:
                uploadTask.activity.businessCardImageView.setImageResource(R.drawable.icon_upload);
                break;
        }
    }
}
