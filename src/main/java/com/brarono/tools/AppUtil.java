/*
 * Static UI helpers: placing or dialing phone calls with an optional confirmation dialog, and
 * formatting timestamps given in seconds since the epoch. They also parse ratings with a default,
 * read the app's version name, and write a bitmap as PNG to external storage. confirmCall builds
 * the dialog and hands the call to CallConfirmListener, which calls back into callPhone.
 */
package com.brarono.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.format.Time;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtil {
	public static void callPhone(final Activity context, final String tel) {
		// ACTION_CALL starts the call without showing the dialer; tel is appended to the tel: URI
		// as given.
		Intent phoneIntent = new Intent("android.intent.action.CALL",
				Uri.parse("tel:" + tel));
		context.startActivity(phoneIntent);
	}


	public static void dialNumber(final Activity context, final String number) {
		Intent intent = new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:" + number));
		// NEW_TASK lets the dialer open in its own task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * The input is in seconds, not milliseconds: it is multiplied by 1000, so 60 becomes 60,000
	 * ms, one minute after the epoch. The result is zero-padded in the default time zone.
	 */
	public static String formatDateTime(long millis) {
		Time time = new Time();
		time.set(millis * 1000l);

		Date date = new Date();
		date.setTime(millis * 1000l);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		return sdf.format(date);
	}

	public static String formatMonthDay(long millis) {
		Time time = new Time();
		time.set(millis * 1000l);
		// Time.month is zero-based, hence the +1. There is no padding, so zero-based month 2 and
		// day 5 give "3-5".
		return (time.month + 1) + "-" + time.monthDay;
	}

	public static String formatDate(long millis) {
		Time time = new Time();
		time.set(millis * 1000l);
		// This takes the same seconds input, with unpadded fields joined by "-", e.g. year, then
		// 3, then 5.
		return time.year + "-" + (time.month + 1) + "-" + time.monthDay;
	}
	
	public static String formatChineseDate(long millis) {
		Time time = new Time();
		time.set(millis * 1000l);
		// This uses the same fields as formatDate, with Chinese year, month and day markers and no
		// padding.
		return time.year + "年" + (time.month + 1) + "月" + time.monthDay + "日";
	}
	/**
	 *格式化时间 年 月 日 时 分
	 */
	public static String formatDateMinute(long millis) {
		Time time = new Time();
		time.set(millis * 1000l);
		time.format("yyyy-MM-dd HH:mm");

		Date date = new Date();
		date.setTime(millis * 1000l);
		// Only this pattern's output is returned; unlike formatChineseDate, the month and day are
		// zero-padded here.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

		String reStr = sdf.format(date);
		return reStr;
	}

	public static void confirmCall(final String tel, final String extension,
			final Activity context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("提示");
		StringBuilder sb = new StringBuilder();
		sb.append("确认拨打\n");
		sb.append(tel);
		// The extension is shown only when non-blank. It is shown untrimmed here, while
		// CallConfirmListener trims it before dialing.
		if (extension != null && !"".equals(extension.trim())) {
			sb.append("-");
			sb.append(extension);
		}
		builder.setMessage(sb.toString());
		builder.setPositiveButton("确定",
				new CallConfirmListener(tel, context, extension));
		builder.setNegativeButton("取消", new EmptyClickListener());
		
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	public static float parseRating(final String rating) {
		// The default is 2.5 for null, the literal "null" or unparseable text; "4" gives 4.0.
		float r = 2.5f;
		try {
			if (rating != null && !rating.equals("null"))
				r = Float.valueOf(rating);
		} catch (Exception e) {
			// 解析失败时使用默认值
		}
		return r;
	}

	// 获取当前版本的版本名
	public static String getAppVersionName(Context context) {
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
			// A null or empty name, or a failed lookup, yields "".
			if (versionName == null || versionName.length() <= 0) {
				return "";
			}
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		return versionName;
	}
	/**
	 * 将bitmap文件转化为png文件存储到sd卡
	 * @param bm
	 * @param picName
	 * @throws IOException
	 */
	public static void saveBitmap(Bitmap bm, String picName) throws IOException {
		// picName is appended with no separator, so it must start with "/", e.g. "/a.png".
		File f = new File(Environment.getExternalStorageDirectory() + picName);
		// When the file already exists, the stream below still overwrites it.
		f.createNewFile();
		FileOutputStream fOut  = null;
		try {

		    fOut = new FileOutputStream(f);

		} 

		catch (FileNotFoundException e) {

		    throw e;

		}
		bm.compress(Bitmap.CompressFormat.PNG, 100, fOut);
		// Flush and close failures are only printed; only a failure to open the file propagates.
		try {

		    fOut.flush();

		} 

		catch (IOException e) {

		    e.printStackTrace();

		}

		try {

		    fOut.close();

		} 

		catch (IOException e) {

		    e.printStackTrace();

		}
		
	}
}
