/*
 * Applies the icon upload reply on the UI thread. It reads the raw reply that UploadIconTask left
 * in activity.imagePath and shows its message. On status 1 it closes the loading dialog, stores
 * the new icon on the current user and reloads the head picture with rounded corners.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import in.srain.cube.image.ImageLoader;
import in.srain.cube.image.ImageLoaderFactory;
import in.srain.cube.image.impl.DefaultImageLoadHandler;

import org.json.JSONException;
import org.json.JSONObject;

class UploadIconResultTask implements Runnable
{
    final UploadIconTask task;
    UploadIconResultTask(UploadIconTask task)
    {this.task = task;}

    @Override
    public void run() {

        try {
            // A null reply does nothing here, so the loading dialog is left as it is.
            if (task.activity.imagePath != null) {
                JSONObject jo2 = new JSONObject(task.activity.imagePath);
                int status = jo2.getInt("status");
                Toast.makeText(task.activity.getApplication(), jo2.getString("message"), Toast.LENGTH_SHORT).show();
                if (1 == status) {
                    // The dialog is closed only on status 1. Other statuses show the message and
                    // leave the dialog open.
                    task.activity.showSloadingDialog(false);

                    JSONObject jo3 = jo2.getJSONObject("data");
                    String icon = jo3.getString("icon");
                    SddApplication.getCurrentUser().setIcon(icon);
                    DefaultImageLoadHandler h = new DefaultImageLoadHandler(task.activity);
                    // Rounds the loaded image's corners with radius 150.
                    h.setImageRounded(true, 150);
                    ImageLoader loader = ImageLoaderFactory.create(task.activity);
                    loader.setImageLoadHandler(h);
                    task.activity.headPicView.loadImage(loader, SddApplication.getCurrentUser().getIcon());
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
