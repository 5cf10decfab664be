/*
 * Opens VideoPlayer for one video. The position is fixed at construction and indexes the owner's
 * videoUrls array.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

/**
 * 
 * @category 图集视频图片监听器
 *
 */

class PicShowVideoClickListener implements View.OnClickListener {

	/**
	 * 属主
	 */
	final PicShowNewActivity activity;
	
	/**
	 * 绑定监听器的视频标识
	 */
	final int position;
	
	PicShowVideoClickListener(PicShowNewActivity activity,int position){
		this.activity=activity;
		this.position=position;
	}
	
	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, VideoPlayer.class);
		// The array is read at click time, so position must still be in range then, or the lookup
		// throws ArrayIndexOutOfBoundsException.
		i.putExtra("url", activity.videoUrls[position]);
		activity.startActivity(i);
	}

}
