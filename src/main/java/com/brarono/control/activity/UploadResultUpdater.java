/*
 * Runs on the UI thread after DeveloperCertificateUploadTask has stored the reply in
 * activity.lastResult. It toasts the reply's message. On status 1 it saves the trimmed first data
 * entry as the business license path or the company image path, chosen by pickTarget; any other
 * status restores the upload icon.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import jofly.sdd.personal.R;

import org.json.JSONException;
import org.json.JSONObject;

class UploadResultUpdater implements Runnable {
    final DeveloperCertificateUploadTask uploadTask;

    UploadResultUpdater(DeveloperCertificateUploadTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public void run() {
        try {
            // Resetting the flag and hiding the dialog come first, so both happen even when
            // parsing later throws.
            uploadTask.activity.requesting = false;
            uploadTask.activity.showSloadingDialog(false);
            // With a null reply nothing is parsed; the paths and images are left as they were.
            if (uploadTask.activity.lastResult != null) {
                JSONObject obj = new JSONObject(uploadTask.activity.lastResult);
                int status = obj.getInt("status");
                Toast.makeText(uploadTask.activity.getApplication(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                if (1 == status) {
                    // For example, {"status":1,"data":[" /b.png "]} stores "/b.png". An empty data
                    // array throws from getString(0) and goes to the catch.
                    String path = obj.getJSONArray("data").getString(0).trim();
                    // A pickTarget other than 1 or 2 stores no path, even though the message was
                    // already shown.
                    switch (uploadTask.activity.pickTarget) {
                        case 1:
                            uploadTask.activity.businessLicensePath = path;
                            break;
                        case 2:
                            uploadTask.activity.companyImagePath = path;
                            break;
                    }
                } else {
                    showUploadIcon();
                }
            }

        } catch (JSONException e) {
            // A parse failure of any kind, such as bad JSON, a missing key or empty data, resets
            // the picked image's icon and shows a fixed failure toast.
            e.printStackTrace();
            showUploadIcon();
            Toast.makeText(uploadTask.activity.getApplication(), "上传失败", Toast.LENGTH_SHORT).show();
        }
    }

    /** A failed upload puts the upload icon back on the picked image. */
    private void showUploadIcon() {
        // Uses the same 1/2 mapping as the path switch: 1 is businessLicenseImage and 2 is
        // companyInfoImage. Other values leave both images unchanged.
        switch (uploadTask.activity.pickTarget) {
            case 1:
                uploadTask.activity.businessLicenseImage.setImageResource(R.drawable.icon_upload);
                break;
            case 2:
                uploadTask.activity.companyInfoImage.setImageResource(R.drawable.icon_upload);
                break;
        }
    }
}
