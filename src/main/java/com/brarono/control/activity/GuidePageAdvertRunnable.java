/*
 * Takes the url of the first entry in an advert JSON array, saves it to the private file
 * adver.info and loads that image into the guide page's image view with the activity's image
 * loader.
 */
package com.brarono.control.activity;

import in.srain.cube.image.CubeImageView;

import jofly.sdd.personal.R;

import org.json.JSONArray;
import org.json.JSONException;

import com.brarono.tools.PrivateFileUtils;

class GuidePageAdvertRunnable implements Runnable {

    final GuidePageActivity activity;
    final JSONArray array;

    GuidePageAdvertRunnable(GuidePageActivity activity, JSONArray array) {
        this.activity = activity;
        this.array = array;
    }

    @Override
    public void run() {
        try {
            // A null or empty array leaves both the file and the image untouched.
            if (array != null && array.length() > 0) {
                // A first entry without a url string throws JSONException, which is only printed,
                // so nothing is saved or shown.
                String res = array.getJSONObject(0).getString("url");
                PrivateFileUtils.writeFile(activity.getBaseContext(), "adver.info", res);
                CubeImageView image = (CubeImageView) activity.findViewById(R.id.acticity_guide_page_image);
                image.loadImage(activity.imageLoader, res);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
