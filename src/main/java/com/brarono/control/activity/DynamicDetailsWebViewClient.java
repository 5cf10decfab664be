package com.brarono.control.activity;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brarono.tools.PhoneValidator;

class DynamicDetailsWebViewClient extends WebViewClient {
    final DynamicDetailsActivity activity;

    DynamicDetailsWebViewClient(DynamicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("DynamicDetailsActivity", "WebView url===" + url);
        if (url.indexOf("tel:") < 0) {
            view.loadUrl(url);
        }

        if (PhoneValidator.isExitUrl(url)) {
            activity.finish();
        }

        return true;
    }
}
