// Stand-in for the xUtils HTTP helper: sends the request
// with HttpURLConnection on a background thread and answers on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtils {
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * In this stub send returns nothing and never calls onLoading, unlike xUtils, whose send
	 * returns an HttpHandler and reports progress through onLoading.
	 */
	public void send(HttpMethod method, String url, RequestCallBack<String> callBack) {
		callBack.onStart();
		new Thread(() -> {
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(encode(url)).openConnection();
				conn.setRequestMethod(method.name());
				int status = conn.getResponseCode();
				if (status >= 200 && status < 300) {
					String body;
					try (InputStream in = conn.getInputStream()) {
						body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
					}
					ResponseInfo<String> responseInfo = new ResponseInfo<>();
					responseInfo.result = body;
					handler.post(() -> callBack.onSuccess(responseInfo));
				} else {
					String message = conn.getResponseMessage();
					handler.post(() -> callBack.onFailure(new HttpException(status, message), message));
				}
				conn.disconnect();
			} catch (IOException e) {
				String message = e.getMessage();
				handler.post(() -> callBack.onFailure(new HttpException(0, message), message));
			}
		}).start();
	}

	// Percent-escapes non-ASCII characters as UTF-8; ASCII is left as is.
	private static String encode(String url) {
		StringBuilder sb = new StringBuilder();
		url.codePoints().forEach(cp -> {
			if (cp < 0x80) {
				sb.append((char) cp);
			} else {
				for (byte b : new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8)) {
					sb.append(String.format("%%%02X", b & 0xFF));
				}
			}
		});
		return sb.toString();
	}
}
