package com.brarono.control.fragment;

import android.widget.Toast;

import com.brarono.control.activity.BaseLoadingActivity;

import jofly.sdd.personal.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs on the UI thread after an upload and applies the reply to the target picked by pickTarget.
 */
class ProjectReleaseThreeUploadCallback implements Runnable {

    final ProjectReleaseThreeUploadTask task;

    ProjectReleaseThreeUploadCallback(ProjectReleaseThreeUploadTask task) {
        super();
        this.task = task;
    }

    public void run() {
        JSONObject json;
        try {
            // requesting and the dialog are cleared first, so a null reply or a JSON error below
            // still leaves the form usable.
            this.task.fragment.requesting = false;
            ((BaseLoadingActivity) this.task.fragment.getActivity())
                    .showSloadingDialog(false);
            if (this.task.fragment.uploadResult != null) {
                json = new JSONObject(this.task.fragment.uploadResult);
                int status = json.getInt("status");
                // The server message is shown for every parsed reply, before status is checked.
                Toast.makeText(this.task.fragment.getActivity(),
                        json.getString("message"), Toast.LENGTH_SHORT)
                        .show();
                // On status 1 the first entry of data, trimmed, becomes the image path. pickTarget
                // 2 sets realMapImage, 1 sets defaultImage, and other values are ignored.
                if (1 == status) {
                    String imagePath = json.getJSONArray("data").getString(0)
                            .trim();
                    switch (this.task.fragment.pickTarget) {
                        case 2:
                            this.task.fragment.realMapImage = imagePath;
                            return;
                        case 1:
                            this.task.fragment.defaultImage = imagePath;
                            return;
                    }
                } else {
                    showUploadIcon();
                }
            }
        } catch (JSONException e) {
            // A missing key or malformed reply logs the trace, tells the user and, as on a failed
            // status, the matching image view goes back to the upload icon. No image path is stored.
            e.printStackTrace();
            Toast.makeText(this.task.fragment.getActivity(), "上传失败", Toast.LENGTH_SHORT).show();
            showUploadIcon();
        }
    }

    /**
     * On a failed upload the matching image view goes back to the upload icon. pickTarget values
     * other than 1 and 2 change nothing.
     */
    private void showUploadIcon() {
        switch (this.task.fragment.pickTarget) {
            case 2:
                this.task.fragment.realMapImageView
                        .setImageResource(R.drawable.icon_upload);
                break;
            case 1:
                this.task.fragment.defaultImageView
                        .setImageResource(R.drawable.icon_upload);
                break;
        }
    }
}
