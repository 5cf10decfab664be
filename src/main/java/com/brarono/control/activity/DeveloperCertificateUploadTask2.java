/*
 * Worker-thread upload of one image file for DeveloperCertificateActivity2. It sends a multipart
 * POST, stores the reply text in activity.uploadResult and hands control to
 * DeveloperCertificateUploadResultTask2 on the UI thread. If execute or reading the body throws
 * ClientProtocolException or IOException, no result task runs; only the requesting flag and
 * loading dialog are reset. The per-run client's connection manager is shut down in finally
 * whether or not the request succeeded.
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

class DeveloperCertificateUploadTask2 implements Runnable {
    final DeveloperCertificateActivity2 activity;
    final File file;

    DeveloperCertificateUploadTask2(DeveloperCertificateActivity2 activity, File file) {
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
            // The multipart field name "images" pairs with the reply's data array, whose first
            // entry DeveloperCertificateUploadResultTask2 takes as the uploaded path.
            reqEntity.addPart("images", bin2);

            post.addHeader("name", "");
            post.setEntity(reqEntity);

            HttpResponse response = client.execute(post);
            HttpEntity resEntity = response.getEntity();

            // This write happens on the worker thread, before the post below, so that the result
            // task sees the reply when it reads uploadResult on the UI thread.
            activity.uploadResult = EntityUtils.toString(resEntity);
            Log.d("BrandAuthenticationActivity", "result===" + activity.uploadResult);
            activity.runOnUiThread(new DeveloperCertificateUploadResultTask2(this));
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
