/*
 * Worker-thread upload of one image file for DeveloperCertificateActivity. It posts the file as a
 * multipart request, keeps the response body in activity.lastResult and then posts
 * UploadResultUpdater to the UI thread to interpret it. On ClientProtocolException or IOException
 * no updater is posted; the activity's requesting flag and loading dialog are reset here instead.
 * A new client is made for each run, and its connection manager is shut down in finally on every
 * path.
 */
package com.brarono.control.activity;

import android.util.Log;

import com.brarono.net.HttpClientUtil;

import java.io.File;
import java.io.IOException;

import internal.org.apache.http.entity.mime.MultipartEntity;
import internal.org.apache.http.entity.mime.content.FileBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class DeveloperCertificateUploadTask implements Runnable {
    final DeveloperCertificateActivity activity;
    final File file;

    DeveloperCertificateUploadTask(DeveloperCertificateActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void run() {
        DefaultHttpClient client = HttpClientUtil.newClient();
        HttpPost post = new HttpPost("http://www.service.example/user_mobile/upload/images.do");
        FileBody bin = null;
        if (file != null) bin = new FileBody(file);

        try {
            FileBody bin2 = new FileBody(file);
            MultipartEntity reqEntity = new MultipartEntity();
            // The file travels in the part named "images"; UploadResultUpdater later reads the
            // stored path from the first element of the reply's data array.
            reqEntity.addPart("images", bin2);

            post.addHeader("name", "");
            post.setEntity(reqEntity);

            HttpResponse response = client.execute(post);
            HttpEntity resEntity = response.getEntity();

            // lastResult must be assigned before runOnUiThread below, because the posted updater
            // reads it from the activity rather than receiving it as an argument.
            activity.lastResult = EntityUtils.toString(resEntity);
            Log.d("BrandAuthenticationActivity", "result===" + activity.lastResult);
            activity.runOnUiThread(new UploadResultUpdater(this));
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            activity.requesting = false;
            activity.showSloadingDialog(false);
        } catch (IOException e) {
            e.printStackTrace();
            activity.requesting = false;
            activity.showSloadingDialog(false);
        } finally {
            client.getConnectionManager().shutdown();
        }
    }
}
