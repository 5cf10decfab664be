package com.brarono.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.brarono.tools.ImageCache;

import jofly.sdd.personal.R;

/**
 * Loads a local picture for the big image screen off the UI thread, scaled down to about
 * width x height, shows it and keeps it in ImageCache under its path. The progress bar shows while
 * loading; a picture that cannot be read shows the default image. The context is not kept.
 */
public class LocalImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
	private final String path;
	private final ImageView imageView;
	private final ProgressBar progressBar;
	private final int width;
	private final int height;

	public LocalImageLoadTask(Context context, String path, ImageView imageView,
			ProgressBar progressBar, int width, int height) {
		this.path = path;
		this.imageView = imageView;
		this.progressBar = progressBar;
		this.width = width;
		this.height = height;
	}

	@Override
	protected void onPreExecute() {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// Halve until both sides fit, e.g. 2560x1920 for 640x960 gives a sample size of 4.
		int sampleSize = 1;
		while (options.outWidth / (sampleSize * 2) >= width
				&& options.outHeight / (sampleSize * 2) >= height) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		progressBar.setVisibility(View.INVISIBLE);
		if (bitmap != null) {
			ImageCache.getInstance().putBitmap(path, bitmap);
			imageView.setImageBitmap(bitmap);
		} else {
			imageView.setImageResource(R.drawable.default_image);
		}
	}
}
