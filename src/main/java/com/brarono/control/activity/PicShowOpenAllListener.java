/*
 * Opens PicShowAllActivity with the owner's image URL list and its incoming house entity, or shows
 * a short toast when there are no images.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * 
 * @category 图集图片列表全图按钮监听器
 *
 */

class PicShowOpenAllListener implements View.OnClickListener {

	/**
	 * 属主
	 */
	final PicShowNewActivity activity;
	
	PicShowOpenAllListener(PicShowNewActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		// imageUrls must not be null. An empty list stops here and only the toast appears.
		if (activity.imageUrls.size()>0) {
			Intent brI = new Intent(activity, PicShowAllActivity.class);
			// The list goes under the key listUrl, and the activity is started for a result with
			// request code 101, by which its return can be recognized.
			brI.putStringArrayListExtra("listUrl", activity.imageUrls);
			// PicShowAllActivity loads the album of the house it is given.
			brI.putExtra("houseentity", activity.getIntent().getSerializableExtra("houseentity"));
			//需要获取返回值
			activity.startActivityForResult(brI, 101);
		} else {
			Toast.makeText(activity, "无图片", Toast.LENGTH_SHORT).show();
		}
	}

}
