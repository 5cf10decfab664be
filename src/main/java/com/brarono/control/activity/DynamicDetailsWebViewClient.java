/*
 * WebViewClient that handles every link itself: a tel: URL opens the dialer and any other URL
 * loads in the same WebView. A URL accepted by PhoneValidator.isExitUrl also closes the activity.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.net.Uri;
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
        // indexOf matches "tel:" anywhere in the URL, not only at its start.
        if (url.indexOf("tel:") < 0) {
            view.loadUrl(url);
        } else {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
        }

        if (PhoneValidator.isExitUrl(url)) {
            activity.finish();
        }

        // Returning true marks the load as handled here, so the WebView does not load the URL
        // itself as well.
        return true;
    }
}
