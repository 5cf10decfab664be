/*
 * Shows one image full-screen in a zoomable PhotoView. An existing local file comes from the
 * memory cache, or is decoded off the UI thread at 640x960. Otherwise a remote path is downloaded
 * on its own thread under a progress dialog, sending a share-secret header when given. With
 * neither, the default drawable is shown. A tap on the image goes to the close listener. Back
 * returns RESULT_OK only if imageChanged is set.
 */
package com.brarono.control.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ProgressBar;

import com.easemob.chat.EMChatConfig;
import com.easemob.cloud.HttpFileManager;
import com.easemob.util.PathUtil;
import com.brarono.task.LocalImageLoadTask;
import com.brarono.tools.ImageCache;
import com.brarono.view.custom.photoview.PhotoView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

/**
 * 下载显示大图，
 */
public class ShowBigImage extends BaseMapActivity  {
	ProgressDialog dialog;
	PhotoView photoView;
	String localPath;
	Bitmap bitmap;
	boolean imageChanged;
	/**
	 * Overwritten in onCreate by the "default_image" extra, which falls back to the avatar
	 * drawable rather than this value.
	 */
	int defaultImageRes = R.drawable.default_image;
	private ProgressBar loadLocalProgressBar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_show_big_image);
		super.onCreate(savedInstanceState);
		photoView = (PhotoView) findViewById(R.id.image);
		loadLocalProgressBar = (ProgressBar) findViewById(R.id.pb_load_local);
		defaultImageRes = getIntent().getIntExtra("default_image", R.drawable.default_avatar);
		Uri uri = getIntent().getParcelableExtra("uri");
		String remotePath = getIntent().getExtras().getString("remotepath");
		String secret = getIntent().getExtras().getString("secret");
		System.err.println("show big image uri:" + uri + " remotepath:" + remotePath);
		
		//本地存在，直接显示本地的图片
		if (uri != null && new File(uri.getPath()).exists()) {
			System.err.println("showbigimage file exists. directly show it");
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics); 
			
			// A cached bitmap is shown at once; only a cache miss starts the async load with the
			// progress bar.
			bitmap = ImageCache.getInstance().getBitmap(uri.getPath());
			if(bitmap == null){//如果内存中不存在缓存
				LocalImageLoadTask less = new LocalImageLoadTask(this, uri.getPath(), photoView, loadLocalProgressBar, 640, 960);
				// API levels above 10 use the shared thread pool so this load runs in parallel
				// with other tasks; older levels use plain execute.
				if (Build.VERSION.SDK_INT > 10) {
					less.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
				} else {
					less.execute(new Void[0]);
				}
			}else{
				photoView.setImageBitmap(bitmap);
			}

		} else if (remotePath != null) { //去服务器下载图片
			System.err.println("download remote image");
			Map<String, String> maps = new HashMap<String, String>();
			// The header is added only for a non-empty secret, so an empty map means a plain
			// download.
			if (!TextUtils.isEmpty(secret)) {
				maps.put("share-secret", secret);
			}
			downloadImage(remotePath, maps);
		} else {
			photoView.setImageResource(defaultImageRes);
		}

		photoView.setOnClickListener(new ShowBigImageCloseListener(this));

	}

	/**
	 * 根据URL 返回本地存放的路径
	 */
	public String buildImagePath(String st) {
		String path = null;
		if (st.contains("/")) {
			path = st.substring(st.lastIndexOf("/") + 1);
			path = PathUtil.getInstance().getImagePath().getAbsolutePath() + "/" + path;
		} else {
			path = PathUtil.getInstance().getImagePath().getAbsolutePath() + "/" + st;
		}
		return path;
	}

	/**
	 * 去服务器下载图片
	 * @param remotePath url地址
	 * @param headers 访问的需求去
	 */
	private void downloadImage(final String remotePath, Map<String, String> headers) {
		String str1 = getResources().getString(R.string.Download_the_pictures);
		dialog = new ProgressDialog(this);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setMessage(str1);
		dialog.show();
		// Stored in the field so the download callback can find where the file is saved.
		localPath = buildImagePath(remotePath);
		final HttpFileManager httpFileMgr = new HttpFileManager(this, EMChatConfig.getInstance().getStorageUrl());
		ImageDownloadCallback callback = new ImageDownloadCallback(this);
		// The download runs on a new thread so the UI thread stays free while the dialog spins.
		Thread t = new Thread(new ImageDownloadTask(this, httpFileMgr, remotePath, headers, callback));
		t.start();
	}

	/**
	 * 返回事件
	 */
	@Override
	public void onBackPressed() {
		if (imageChanged)
			setResult(RESULT_OK);
		finish();
	}

}
