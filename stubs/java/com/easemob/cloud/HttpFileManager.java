// Stand-in for the EaseMob SDK's HttpFileManager: downloads a chat file over HTTP into a local
// file, reporting progress in percent. A url that is not absolute is taken under the storage url.
package com.easemob.cloud;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Writes the response body to localFilePath and reports progress as whole percentages, but only
 * when the length is known. A status other than 200, or an IOException, is passed to onError as
 * text.
 */
public class HttpFileManager {
    private final String storageUrl;

    public HttpFileManager(Context context, String storageUrl) {
        this.storageUrl = storageUrl;
    }

    /** Runs on the calling thread. */
    public void downloadFile(String remoteUrl, String localFilePath, Map<String, String> headers,
            CloudOperationCallback callback) {
        String url = storageUrl == null || remoteUrl.startsWith("http") ? remoteUrl : storageUrl + remoteUrl;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                callback.onError("HTTP " + code);
                return;
            }
            long total = connection.getContentLength();
            File file = new File(localFilePath);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        callback.onProgress((int) (done * 100 / total));
                    }
                }
            } finally {
                in.close();
                out.close();
            }
            callback.onSuccess(localFilePath);
        } catch (IOException e) {
            callback.onError(e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
