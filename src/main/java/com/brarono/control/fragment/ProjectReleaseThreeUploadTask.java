/*
 * Uploads one image file as a multipart POST and stores the reply body in fragment.uploadResult.
 * It then posts ProjectReleaseThreeUploadCallback to the UI thread to read that result. The
 * network call blocks, so run() must be kept off the UI thread. On a protocol or I/O failure, it
 * resets the requesting flag and hides the loading dialog itself. The connection manager is shut
 * down on every path.
 */
package com.brarono.control.fragment;

import android.util.Log;

import com.brarono.control.activity.BaseLoadingActivity;
import com.brarono.net.HttpClientUtil;

import internal.org.apache.http.entity.mime.MultipartEntity;
import internal.org.apache.http.entity.mime.content.FileBody;

import java.io.File;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class ProjectReleaseThreeUploadTask implements Runnable {

    final ProjectReleaseThree fragment;
    final File file;

    ProjectReleaseThreeUploadTask(ProjectReleaseThree fragment, File file) {
        super();
        this.fragment = fragment;
        this.file = file;
    }

    public void run() {
        // A new client is made for each upload and shut down in finally, so it cannot be reused
        // after run() returns.
        DefaultHttpClient client = HttpClientUtil.newClient();
        HttpPost post = new HttpPost("http://www.app-server.example/user_mobile/upload/images.do");
        FileBody fileBody = null;
        if (file != null) {
            fileBody = new FileBody(file);
        }

        try {
            fileBody = new FileBody(file);
            MultipartEntity multipartEntity = new MultipartEntity();
            // The file is sent as the part named "images".
            multipartEntity.addPart("images", fileBody);
            post.addHeader("name", "");
            post.setEntity(multipartEntity);
            HttpEntity responseEntity = client.execute(post).getEntity();
            // uploadResult is written before the callback is posted, so the callback reads this
            // reply.
            this.fragment.uploadResult = EntityUtils.toString(responseEntity);
            Log.d("ProjectReleaseThree", "result===" + this.fragment.uploadResult);
            this.fragment.getActivity().runOnUiThread(new ProjectReleaseThreeUploadCallback(this));
        } catch (ClientProtocolException e) {
            // ClientProtocolException is a subclass of IOException, so it must be caught first.
            // Both paths reset the request state the same way, and no callback is posted.
            e.printStackTrace();
            this.fragment.requesting = false;
            ((BaseLoadingActivity) this.fragment.getActivity())
                    .showSloadingDialog(false);
        } catch (IOException e) {
            e.printStackTrace();
            this.fragment.requesting = false;
            ((BaseLoadingActivity) this.fragment.getActivity())
                    .showSloadingDialog(false);
        } finally {
            client.getConnectionManager().shutdown();
        }
    }
}
