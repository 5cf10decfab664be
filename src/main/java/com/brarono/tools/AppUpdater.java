/*
 * Runs in-app updates. checkLatestVersion queues a server request whose listener can call
 * showUpdateDialog. Confirming creates the progress dialog and calls downloadApk, whose
 * DownloadThread writes the package to external storage. The worker threads post code 1 (success)
 * or 2 (failure) to the handler, and UpdateHandler then closes the progress dialog and either
 * shows a failure toast or calls installApk. installApk installs the file only when its package
 * name and signatures match the running app. progressDialog, apkFileName, handler and context are
 * shared with those package-private helper classes.
 */
package com.brarono.tools;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.TaskEvent;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

/*
应用内更新 
 */
public class AppUpdater {
	 /**
	  * UpdateConfirmListener creates this before downloadApk runs; UpdateHandler cancels it on
	  * either outcome.
	  */
	 ProgressDialog progressDialog = null;
	// 下载到本地后的APK名称
     String apkFileName = "sdd_android_personal.apk";
	/**
	 * The handler is bound to the looper of the thread that constructs AppUpdater, so that thread
	 * must have one. Worker threads post their outcome codes here, so the dialog and install steps
	 * run on that thread.
	 */
	Handler handler = new UpdateHandler(this);
	Context context;
	public AppUpdater(Context context) {
		super();
		this.context = context;
	}

	// 向服务器查询最新版本：回复为 532 类任务，由 listener 的 onAdded 比较版本号并提示更新
	public static void checkLatestVersion(ItemListener listener) {
		// The request has an empty parameter map; the reply reaches the supplied listener through
		// the shared task queue.
		MapRequest request = new MapRequest(
				"http://www.estate-app.example/user_mobile/version/latest.do",
				new HashMap<String, Object>());
		request.setListener(listener);
		TaskQueue.getInstance().enqueue(new TaskEvent(532, request));
	}

	// 获取当前版本的版本名
	public String getVersionName() {
		String versionName = "";
		try {
			versionName = this.context.getPackageManager().getPackageInfo(
					this.context.getPackageName(), 0).versionName;
			// A null or empty name returns ""; a failed lookup also leaves the initial "".
			if (versionName == null || versionName.length() <= 0) {
				return "";
			}
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		return versionName;
	}

	// 获取当前版本的版本号
	public int getVersionCode() {
		// This stays 0 when the package info lookup fails.
		int versionCode = 0;
		try {
			versionCode = this.context.getPackageManager().getPackageInfo(
					this.context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		return versionCode;
	}

	// 显示更新提示对话框
	public void showUpdateDialog(final String url,
			String version, int versionCode, String size, String des) {
		
		// For example, current 1.0 code 3 and found 1.1 code 4 produce the lines "当前版本：1.0 - 3"
		// and "发现版本：1.1 - 4", then size and content.
		int currentVersionCode =getVersionCode();
		String currentVersionName = getVersionName();
		StringBuffer sb = new StringBuffer();
		sb.append("当前版本：");
		sb.append(currentVersionName+" - "+currentVersionCode);
		sb.append("\n发现版本：");
		sb.append(version+" - "+versionCode);
		sb.append("\n大小:"+size);
		sb.append("\n内容:"+des);
		AlertDialog dialog = new AlertDialog.Builder(this.context)
				.setTitle("软件更新").setMessage(sb.toString())
				// 设置内容
				.setPositiveButton("更新",// 设置确定按钮
						new UpdateConfirmListener(this, url))
				.setNegativeButton("暂不更新",// 设置取消按钮
						new UpdateCancelListener(this)).create();// 创建
		// 显示对话框
		dialog.show();

	}

	
	public void downloadApk(final String url) {
		// progressDialog must already be set, as UpdateConfirmListener does; the download itself
		// runs off the calling thread.
		progressDialog.show();
		new DownloadThread(this, url).start();
	}


	public void notifyDownloadSuccess() {
		// The success signal goes through another thread that posts code 1 to the handler.
		new DownloadCompleteThread(this).start();
	}

	// 安装应用
	public void installApk() {
		File apkFile = new File(Environment.getExternalStorageDirectory(),
				apkFileName);
		// A file whose package name or signatures differ from the installed app is deleted and
		// reported as a failed download instead of being installed.
		if (!hasSameSignature(apkFile)) {
			apkFile.delete();
			Toast.makeText(this.context, "下载失败", Toast.LENGTH_LONG).show();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile),
				"application/vnd.android.package-archive");
		this.context.startActivity(intent);
	}

	// 校验安装包与当前应用的包名和签名一致
	private boolean hasSameSignature(File apkFile) {
		try {
			PackageManager pm = this.context.getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(
					apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			// An unparseable archive, missing signatures or a different package name each count as
			// a mismatch.
			if (archive == null || archive.signatures == null
					|| !this.context.getPackageName().equals(archive.packageName)) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(
					this.context.getPackageName(), PackageManager.GET_SIGNATURES);
			// Arrays.equals needs the same number of signatures, equal in the same order; any
			// exception above returns false.
			return installed.signatures != null
					&& Arrays.equals(installed.signatures, archive.signatures);
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
			return false;
		}
	}

}
