/*
 * Closes the VideoPlayer activity when the view it is attached to is tapped.
 */
package com.brarono.control.activity;

import android.view.View;

class VideoPlayerFinishListener implements View.OnClickListener {
	final VideoPlayer player;

	public VideoPlayerFinishListener(VideoPlayer videoPlayer) {
		super();
		this.player = videoPlayer;
	}

	@Override
	public void onClick(View v) {
		this.player.finish();
	}
}
