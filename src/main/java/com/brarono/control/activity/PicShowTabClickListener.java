/*
 * Click listener for the picture list tabs. It only writes the clicked view to the debug log and
 * changes no state of the owner.
 */
package com.brarono.control.activity;

import android.util.Log;
import android.view.View;

/**
 * 
 * @category 图片列表标签按钮监听器
 * 
 */

class PicShowTabClickListener implements View.OnClickListener {

	/**
	 * 属主
	 */
	final PicShowNewActivity activity;
	
	PicShowTabClickListener(PicShowNewActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		Log.d("PicShowActivity", "tabs arg0_1 =====" + v);
	}

}
