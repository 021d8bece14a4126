/*
 * Keeps link navigation inside the activity's web view: each clicked URL is loaded there, and
 * returning true tells WebView the load is handled.
 */
package com.example.traffic.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebUrlClient extends WebViewClient {
	final WebActivity activity;

	WebUrlClient(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		this.activity.webView.loadUrl(url);
		// 这边return true就不会弹出推荐应用
		return true;
	}

}
