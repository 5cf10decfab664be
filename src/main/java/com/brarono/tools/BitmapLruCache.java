/*
 * Bitmap LRU cache that weighs each entry as row bytes times height, so its capacity is a byte
 * budget rather than an entry count.
 */
package com.brarono.tools;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {
		final ImageCache owner;

		BitmapLruCache(ImageCache cache, int capacity) {
			super(capacity);
			owner = cache;
		}

		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			return bitmapSize(key, bitmap);
		}

		protected int bitmapSize(String key, Bitmap bitmap) {
			return bitmap.getRowBytes() * bitmap.getHeight();
		}
	}
