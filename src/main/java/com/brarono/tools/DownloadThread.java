/*
 * Downloads the update package by HTTP GET on a worker thread into AppUpdater's file in the
 * external storage root. It reports success through notifyDownloadSuccess, or failure by posting
 * code 2 to the handler.
 */
package com.brarono.tools;

import android.os.Environment;
import android.os.Message;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class DownloadThread extends Thread
{
    final AppUpdater owner;
    final String url;

    DownloadThread(AppUpdater p1, String p2)
    {
        super();
        owner = p1;
        url = p2;
    }

    public void run()
    {
        int fileSize = 0;
        int downFileSize = 0;
        DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(url);
		InputStream is = null;
		FileOutputStream fileOutputStream = null;

		try {
			HttpResponse response = httpClient.execute(httpGet);
			int status = response.getStatusLine().getStatusCode();
			// A non-2xx status such as 404 throws IOException("HTTP status 404"), sending control
			// to the failure path.
			if (status < 200 || status >= 300) {
				throw new IOException("HTTP status " + status);
			}
			HttpEntity entity = response.getEntity();

			// This is -1 when the server gives no length.
			fileSize = (int) entity.getContentLength();
			is = entity.getContent();

			if (is != null) {
				// An existing file with the same name is overwritten.
				File file = new File(Environment.getExternalStorageDirectory(),
						owner.apkFileName);
				fileOutputStream = new FileOutputStream(file);

				byte[] buf = new byte[1024];
				int ch = -1;

				// Copies in 1024-byte chunks until read returns -1, adding each chunk's size to
				// downFileSize.
				while ((ch = is.read(buf)) != -1) {
					fileOutputStream.write(buf, 0, ch);

					// 下载进度
					downFileSize += ch;
				}
			}
			fileOutputStream.flush();
			if (fileOutputStream != null) {
				fileOutputStream.close();
			}
			// Success is reported only after the file is closed, so the installer reads the
			// complete file.
			owner.notifyDownloadSuccess();
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("AppUpdateUtil", "error===" + e.getMessage());
			Message msg = owner.handler.obtainMessage();
			msg.what = 2;
			owner.handler.sendMessage(msg);
		} finally {
			// Both streams are closed on every path; closeQuietly skips null and ignores close
			// errors.
			closeQuietly(fileOutputStream);
			closeQuietly(is);
		}
    }

    private static void closeQuietly(Closeable c)
    {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // ignored
            }
        }
    }
}
