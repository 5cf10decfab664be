/*
 * Application object that sets up shared services once per app process and holds app-wide static
 * state. onCreate does the heavy setup only in the main process: image and request caches first,
 * then the default and rounded image loaders, the map, share and chat SDKs, bitmap utilities,
 * update checks and network data. The logger and message handler are set up in every process. The
 * static getters expose the loaders, the current user and the region. Cookies are kept as one
 * string in a private preferences file opened lazily on first use.
 */
package com.brarono.control.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.util.Log;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.mapapi.SDKInitializer;
import com.easemob.chat.EMChat;
import com.lidroid.xutils.BitmapUtils;
import com.brarono.control.UserSession;
import com.brarono.model.entity.Region;
import com.brarono.model.entity.UserEntity;
import com.brarono.net.NetDataInitializer;
import com.brarono.receiver.DemoMessageReceiver;
import com.brarono.tools.AppLifecycleHelper;
import com.brarono.tools.image.ImageResizerProvider;
import com.umeng.update.UmengUpdateAgent;
import com.xiaomi.mipush.sdk.Logger;

import in.srain.cube.Cube;
import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.ImageLoader;
import in.srain.cube.image.ImageLoaderFactory;
import in.srain.cube.image.ImageTask;
import in.srain.cube.image.impl.DefaultImageLoadHandler;

import java.util.List;

import jofly.sdd.personal.R;

public class SddApplication extends UserSession {
	static Context appContext;
	private static UserEntity currentUser;
	private static ImageLoader defaultImageLoader;
	private static ImageLoader roundedImageLoader;
	private static Region region;
	private static BitmapUtils bitmapUtils;
	/**
	 * Both sizes are passed to the cube cache setup in onCreate, the memory size first.
	 */
	private final int memoryCacheSize = 1024 * 5;
	private final int diskCacheSize = 1024 * 20;
	
    /**
     * Both are opened lazily on the first saveCookies or getCookies call and then reused for the
     * life of the process.
     */
    private static SharedPreferences cookiePrefs = null;// 定义一个SharedPreferences对象
    private static SharedPreferences.Editor cookieEditor = null;
    
	/**
	 * Created at most once per process, in onCreate, and returned as is by getMessageReceiver.
	 */
	private static DemoMessageReceiver.NotificationHandler messageReceiver = null;
	
	public static boolean debugEnabled = false;
	
	@Override
	public void onCreate() {
		super.onCreate();
		// The SDK and cache setup runs only in the main process. Other processes of the app skip
		// it, which leaves appContext and the loaders null there.
		if (isMainProcess()) {
			appContext = this;
			in.srain.cube.b.a.b_2.a = true;
			in.srain.cube.util.b_2.k = false;
			in.srain.cube.util.b_2.a = true;
			in.srain.cube.util.b_2.b = true;
			in.srain.cube.util.b_2.c = true;

			Cube.onCreate(this);

			// The image cache, default handler and resizer are configured before the factory
			// creates the loaders below.
			initImageLoaderCache();
			initRequestCache();
			defaultImageLoader = ImageLoaderFactory.create(this);

			DefaultImageLoadHandler handler = new DefaultImageLoadHandler(this);
			// Rounding is turned on with a value of 150, and this handler is given only to the
			// second loader. The default loader keeps the factory-wide handler set in
			// initImageLoaderCache.
			handler.setImageRounded(true, 150);
			roundedImageLoader = ImageLoaderFactory.create(this);
			roundedImageLoader.setImageLoadHandler(handler);

			/***
			 * 初始化地图sdk
			 */
			SDKInitializer.initialize(this);
			/**
			 * 初始化分享sdk
			 */
			ShareSDK.initSDK(this);
			/**
			 * 环信设置
			 */
			EMChat.getInstance().setDebugMode(false); 
			in.srain.cube.cache.c.a(this, null, memoryCacheSize, diskCacheSize);
			bitmapUtils = new BitmapUtils(appContext);
			bitmapUtils.a(R.drawable.load_fail); 
			bitmapUtils.b(R.drawable.load_fail);
			// RGB_565 stores two bytes per pixel instead of four for ARGB_8888, which halves the
			// memory each decoded bitmap uses.
			bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
			initUmengUpdate();
			NetDataInitializer.getInstance().init(this);
		}
		// These two run in every process, not just the main one.
		Logger.setLogger(this, new XiaomiLogAdapter(this));
		if (messageReceiver == null) {
			messageReceiver = new DemoMessageReceiver.NotificationHandler(this);
		}
	}
	
	private void initUmengUpdate() {
		// Update results are routed to the listener instead of the automatic popup.
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateHandler(this));
	}
	
	public static DemoMessageReceiver.NotificationHandler getMessageReceiver(){
	    return messageReceiver;
	}

	/** 判断是否是主进程 */
	private boolean isMainProcess() {
		ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
		List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
		String mainProcessName = getPackageName();
		int myPid = android.os.Process.myPid();
		for (ActivityManager.RunningAppProcessInfo info : processInfos) {
			if (info.pid == myPid && mainProcessName.equals(info.processName)) {
				return true;
			}
		}
		return false;
	}

	public static void setRegion(Region region) {
		SddApplication.region = region;
	}

	public static Region getRegion() {
		return region;
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		// The three helper calls run after the superclass has handled termination.
		AppLifecycleHelper.releaseResources(this);
		AppLifecycleHelper.clearCaches(this);
		AppLifecycleHelper.stopServices(this);
	}

	public static ImageLoader getImageLoader() {
		return defaultImageLoader;
	}

	public static ImageLoader getRoundedImageLoader() {
		return roundedImageLoader;
	}

	/** 初始化缓存 */
	private void initRequestCache() {
		// Sets up the request cache in a folder named "request-cache", passing 1024 * 15 for both
		// size arguments.
		in.srain.cube.request.b_2.a(this, "request-cache", 1024 * 15, 1024 * 15);
	}

	/***
	 * 初始化图片加载的缓存
	 */
	private void initImageLoaderCache() {
		Environment.getExternalStoragePublicDirectory("samplecorp/buffpic");
		ImageLoaderFactory.customizeCache(this, 1024 * 80, null,
				ImageLoaderFactory.DEFAULT_FILE_CACHE_SIZE_IN_KB);
		ImageLoaderFactory.setDefaultImageLoadHandler(new ImageLoadResourceHandler(this));
		ImageLoaderFactory.setDefaultImageReSizer(ImageResizerProvider.get());
	}

	/** 获取当前登录用户 **/
	public static UserEntity getCurrentUser() {
		return currentUser;
	}

	/** 清除当前用户 **/
	public static void clearCurrentUser() {
		currentUser = null;
	}

	/** 设置当前用户 **/
	public static void setCurrentUser(UserEntity user) {
		currentUser = user;
	}
	
	class ImageLoadResourceHandler extends DefaultImageLoadHandler {
		/**
		 * Every image loaded through this handler shows the loading drawable, fades in when done,
		 * and falls back to the error drawable on failure.
		 */
		public ImageLoadResourceHandler(Context context) {
			super(context);
			setErrorResources(R.drawable.load_fail);
			setLoadingResources(R.drawable.load_img_0);
			setImageFadeIn(true);
		}
		
		@Override
		public void onLoadFinish(ImageTask task, CubeImageView imageView, BitmapDrawable drawable) {
			super.onLoadFinish(task, imageView, drawable);
		}
	}
	
	/**
	 * 将cookies记录保存起来
	 * @param str
	 */
	public static void saveCookies(String str){
	    // Requires appContext, which is only set by onCreate in the main process. The editor is
	    // cached, and commit writes synchronously, so the saved value is on disk when this method
	    // returns.
	    if (cookiePrefs == null)
	    	cookiePrefs = appContext.getSharedPreferences("cookie", Context.MODE_PRIVATE);
	    if(cookieEditor == null)
	    	cookieEditor = cookiePrefs.edit();
	    Log.d("SddApplication", "save cookies");
	    cookieEditor.putString("cookies", str);
	    cookieEditor.commit();
	}
	
	/**
	 * 从sharepreference中得到保存的cookies
	 */
	public static String getCookies(){
	    if (cookiePrefs == null)
	    	cookiePrefs = appContext.getSharedPreferences("cookie", Context.MODE_PRIVATE);
	    // Returns the empty default when no cookies have been saved yet.
	    String str = cookiePrefs.getString("cookies", "");
	    Log.d("SddApplication", "get cookies");
	    return str;
	}
}
