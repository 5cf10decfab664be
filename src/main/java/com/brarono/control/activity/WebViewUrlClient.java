/*
 * Keeps link navigation inside the same WebView by loading each requested URL there.
 */
package com.brarono.control.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewUrlClient extends WebViewClient {
	final WebViewActivity activity;

	public WebViewUrlClient(final WebViewActivity activity) {
		super();
		this.activity = activity;
	}
	 @Override
     public boolean shouldOverrideUrlLoading(WebView view, String url){  
      view.loadUrl(url);  
        // Returning true tells the WebView that this code handled the URL, so no other app is
        // launched for it.
        return true;  
   }  
}
