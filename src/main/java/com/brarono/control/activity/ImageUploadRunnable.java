/*
 * Uploads one image file as a multipart POST part named images and hands the reply to the UI. The
 * response body goes into the activity's shared uploadResult field before
 * ImageUploadResultRunnable is posted with runOnUiThread, and that runnable reads the field. On a
 * protocol or I/O error, the busy flag and loading dialog are reset here instead.
 */
package com.brarono.control.activity;

import android.util.Log;

import com.brarono.net.HttpClientUtil;

import internal.org.apache.http.entity.mime.MultipartEntity;
import internal.org.apache.http.entity.mime.content.FileBody;

import java.io.File;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class ImageUploadRunnable implements Runnable {
    final BrandAuthenticationActivity activity;
    final File imageFile;

    ImageUploadRunnable(BrandAuthenticationActivity activity,File imageFile) {
        this.activity = activity;
        this.imageFile = imageFile;
    }

    @Override
    public void run() {
        DefaultHttpClient client = HttpClientUtil.newClient();
        HttpPost httpPost = new HttpPost("http://www.realty.example/user_mobile/upload/images.do");

        if (imageFile != null) {
            FileBody fileBody = new FileBody(imageFile);
        }

        try {
            FileBody image = new FileBody(imageFile);
            MultipartEntity multipartEntity = new MultipartEntity();

            multipartEntity.addPart("images", image);

            httpPost.addHeader("name", "");
            httpPost.setEntity(multipartEntity);
            HttpResponse response = client.execute(httpPost);
            HttpEntity entity = response.getEntity();
            // Must be assigned before the result runnable is posted, because that runnable reads
            // this field rather than receiving the body as an argument.
            activity.uploadResult = EntityUtils.toString(entity);
            Log.d("BrandAuthenticationActivity", "result===" + activity.uploadResult);
            activity.runOnUiThread(new ImageUploadResultRunnable(this));
            
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            activity.requesting = false;
            activity.showSloadingDialog(false);
        } catch (IOException e) {
            e.printStackTrace();
            activity.requesting = false;
            activity.showSloadingDialog(false);
        } finally {
            // Runs on success and on failure, so the connections of the client built at the start
            // of this run are released each time.
            client.getConnectionManager().shutdown();
        }
    }

}
