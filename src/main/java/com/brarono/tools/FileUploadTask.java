/*
 * Runnable that uploads one file as a multipart POST and reports the outcome to an ItemListener.
 * The constructor captures the URL, file, form-part name, request id and listener. run() builds a
 * client through HttpClientUtil, sends the file under partName, and reads the whole response body
 * as a string. It wraps that string in a Task with code 1 and the request id. The listener is
 * called on whichever thread executes run(), so any UI work must be switched to another thread by
 * the listener itself.
 */
package com.brarono.tools;

import java.io.File;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import com.brarono.net.request.Task;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.HttpClientUtil;

import internal.org.apache.http.entity.mime.MultipartEntity;
import internal.org.apache.http.entity.mime.content.FileBody;

/**
 *  使用HttpClient完成文件上传
 *  在该类中处理上传任务，然后回调给监听器返回服务器处理结果
 */
final class FileUploadTask implements Runnable {

    /** 请求的url */
    final String url;
    /** 上传文件 */
    final File file;
    /** post参数名 */
    final String partName;
    /** 请求的id */
    final int requestId;
    /** 回调接口 */
    final ItemListener callback;

    /**
     * All fields are final and set only here, so one instance describes exactly one upload.
     */
    FileUploadTask(String url, File file, String partName, int requestId, ItemListener callback) {
        this.url = url;
        this.file = file;
        this.partName = partName;
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public void run() {
        // 创建client
        DefaultHttpClient client = HttpClientUtil.newClient();
        HttpPost postRequest = new HttpPost(url);

        // 创建多部件
        FileBody fte = null;
        if (file != null) {
            fte = new FileBody(file);
        }
        try {
            // The multipart body holds a single part, whose form field name is partName and whose
            // content is the file.
            FileBody fb = new FileBody(file);
            MultipartEntity reqEntity = new MultipartEntity();
            reqEntity.addPart(partName,fb);
            // Every request carries a "name" header with an empty value.
            postRequest.addHeader("name", "");
            postRequest.setEntity(reqEntity);
            HttpResponse response = client.execute(postRequest);
            HttpEntity httpEntity = response.getEntity();
            // The whole response body is consumed into a string. This string becomes the Task
            // payload that the listener receives.
            String shutdown = EntityUtils.toString(httpEntity);
            Task task = new Task(shutdown, 1, requestId);
            // onAdded runs on success. Protocol and IO errors are printed and reach onRemoved
            // with code -4, as a failed MapRequest does.
            callback.onAdded(task);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            callback.onRemoved(new Task("", -4, requestId));
        } catch (IOException e) {
            e.printStackTrace();
            callback.onRemoved(new Task("", -4, requestId));
        }
    }
}
