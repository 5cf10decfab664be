package com.brarono.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.HttpClientUtil;

import java.io.File;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpUtil {

    /**
     * GET with the shared cookie store, so the session cookies go along and any new ones are kept.
     * Times out after 30 s. The body is read as UTF-8 unless the reply names a charset.
     */
    public static String fetch(String url) throws IOException {
        DefaultHttpClient client = HttpClientUtil.newClient();
        HttpConnectionParams.setConnectionTimeout(client.getParams(), 30 * 1000);
        HttpConnectionParams.setSoTimeout(client.getParams(), 30 * 1000);
        try {
            HttpResponse response = client.execute(new HttpGet(url));
            String body = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
            HttpClientUtil.setCookieStore(client.getCookieStore());
            return body;
        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    /**
     * Posts the file as the multipart part partName on a new thread; the reply reaches the listener
     * as a Task of the given request id.
     */
    public static void uploadImage(String partName, String url, File file, ItemListener listener, int requestId) {
        new Thread(new FileUploadTask(url, file, partName, requestId, listener)).start();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
