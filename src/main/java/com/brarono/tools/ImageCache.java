/*
 * Process-wide singleton that caches bitmaps by URL in a BitmapLruCache. putBitmap returns the
 * bitmap previously stored under that URL.
 */
package com.brarono.tools;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * 对象缓存类,采用LruCache算法缓存
 */
public class ImageCache {

	private LruCache<String, Bitmap> cache = null;
	private static ImageCache instance = null;
	private ImageCache() {
		// The budget is one eighth of the maximum heap, in bytes. For example, a 64 MB heap limit
		// gives an 8 MB cache.
		final int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
		cache = new BitmapLruCache(this, cacheSize);
	}

	public synchronized static ImageCache getInstance() {
		if (instance == null) {
			instance = new ImageCache();
		}
		return instance;
	}

	public Bitmap putBitmap(String url, Bitmap bitmap) {
		return cache.put(url, bitmap);
	}

	public Bitmap getBitmap(String url) {
		return cache.get(url);
	}
}
