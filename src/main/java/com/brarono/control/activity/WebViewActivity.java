/*
 * Shows a web page with JavaScript enabled. It first loads the bundled coupon protocol page, then
 * loads the url extra instead when that extra is non-blank. A true hide extra removes the header,
 * and the back view finishes the screen through WebViewFinishListener.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import jofly.sdd.personal.R;

/**
 * 网页显示
 * 
 */
public class WebViewActivity extends BaseActivity{
	/**
	 * 网页
	 */
	private WebView webView;
	private String url="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		initTitleBar();
		
	}
	
	private void initTitleBar() {
		
		webView=(WebView) findViewById(R.id.web_webView);
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("file:///android_asset/sdd_coupon_protocol.html");  
		webView.setWebViewClient(new WebViewUrlClient(this));
		findViewById(R.id.main_back).setOnClickListener(new WebViewFinishListener(this));
		
		url=getIntent().getStringExtra("url");
		boolean hidetitle=getIntent().getBooleanExtra("hide", false);
		// A null, empty or all-space url leaves the bundled page in place.
		if(url!=null&&!url.trim().equals("")){
			webView.loadUrl(url);
		}
		
		if(hidetitle){
			findViewById(R.id.fhbuffer_head).setVisibility(View.GONE);
		}
	}

}
