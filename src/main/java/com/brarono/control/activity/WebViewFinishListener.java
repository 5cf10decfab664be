/*
 * Closes WebViewActivity when the view it is attached to is tapped.
 */
package com.brarono.control.activity;

import android.view.View;

class WebViewFinishListener implements View.OnClickListener {
	final WebViewActivity activity;

	public WebViewFinishListener(final WebViewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.finish();
	}
}
