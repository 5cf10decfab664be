package com.brarono.control.activity;

import com.easemob.cloud.HttpFileManager;

import java.util.Map;

/**
 * Downloads the remote picture into the screen's local path, off the UI thread; the callback
 * hears how it went.
 */
class ImageDownloadTask implements Runnable {
    final ShowBigImage activity;
    final HttpFileManager fileManager;
    final String remotePath;
    final Map<String, String> headers;
    final ImageDownloadCallback callback;

    ImageDownloadTask(ShowBigImage activity, HttpFileManager fileManager, String remotePath,
            Map<String, String> headers, ImageDownloadCallback callback) {
        this.activity = activity;
        this.fileManager = fileManager;
        this.remotePath = remotePath;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public void run() {
        fileManager.downloadFile(remotePath, activity.localPath, headers, callback);
    }
}
