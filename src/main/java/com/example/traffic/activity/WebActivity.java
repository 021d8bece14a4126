/*
 * Opens the web_url string in a WebView; the client is set before loading, and HomeTest shows it
 * keeps followed links inside the same view.
 */
package com.example.traffic.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.example.traffic.R;

public class WebActivity extends Activity {

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		this.webView = (WebView) findViewById(R.id.webView);
		this.webView.setWebViewClient(new WebUrlClient(this));
		this.webView.loadUrl(getString(R.string.web_url));
	}
}
