/*
 * Uploads a picked icon file and hands the reply to the UI. It posts the file as a multipart part
 * named icon and stores the response text in activity.imagePath. It then posts
 * UploadIconResultTask, which reads that field. On failure it posts a task that closes the loading
 * dialog and shows a failure toast.
 */
package com.brarono.control.activity;

import java.io.File;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import android.widget.Toast;

import com.brarono.net.HttpClientUtil;

import internal.org.apache.http.entity.mime.MultipartEntity;
import internal.org.apache.http.entity.mime.content.FileBody;
import internal.org.apache.http.entity.mime.content.StringBody;

class UploadIconTask implements Runnable
{
    final PersonalInformationActivity activity;
    private final File file;
    UploadIconTask(PersonalInformationActivity activity,File file)
    {
        this.activity = activity;
        this.file = file;
    }
    @Override
    public void run() {
        //提交上传图片
        DefaultHttpClient httpclient = HttpClientUtil.newClient();
        HttpPost httppost = new HttpPost("http://www.housing.example/user_mobile/upload/icon.do");
        if (null != file) {
            FileBody bin = new FileBody(file);
        }

        try {
            //发送数据
            FileBody bin = new FileBody(file);

            MultipartEntity reqEntity = new MultipartEntity();
            StringBody name = new StringBody(SddApplication.getCurrentUser().getIcon());
            reqEntity.addPart("icon", bin);

            // The name header carries the current user's icon value from before the upload.
            httppost.addHeader("name", SddApplication.getCurrentUser().getIcon());

            httppost.setEntity(reqEntity);
            HttpResponse response = httpclient.execute(httppost);
            HttpEntity resEntity = response.getEntity();


            //获取返回的数据进行处理
            activity.imagePath = EntityUtils.toString(resEntity);
            // The field is written before the result task is posted, so that task reads this
            // reply.
            activity.runOnUiThread(new UploadIconResultTask(this));


        } catch (ClientProtocolException e) {
            // If the request fails, no result task is posted; the user is told instead.
            e.printStackTrace();
            showFailure();
        } catch (IOException e) {
            e.printStackTrace();
            showFailure();
        } finally {
            // Runs after either outcome and releases the client's connections, once the reply has
            // been read into a string or the request has failed.
            httpclient.getConnectionManager().shutdown();
        }

    }

    /** A failed upload closes the loading dialog and says so. */
    private void showFailure() {
        // Failure handling also goes through runOnUiThread, since the dialog and the toast are
        // touched on the UI thread.
        activity.runOnUiThread(() -> {
            activity.showSloadingDialog(false);
            Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
        });
    }
}
