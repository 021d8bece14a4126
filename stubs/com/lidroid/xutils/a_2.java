// Stand-in for the xUtils HTTP helper (obfuscated name): sends
// the request with HttpURLConnection on a background thread and answers on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class a_2 {
	private final Handler handler = new Handler(Looper.getMainLooper());

	public void a(com.lidroid.xutils.c.b.d method, String url, com.lidroid.xutils.c.a.d callback) {
		callback.a();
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
					com.lidroid.xutils.c.h result = new com.lidroid.xutils.c.h();
					result.a = body;
					handler.post(() -> callback.a(result));
				} else {
					String message = conn.getResponseMessage();
					handler.post(() -> callback.a(new com.lidroid.xutils.b.b(status, message), message));
				}
				conn.disconnect();
			} catch (IOException e) {
				String message = e.getMessage();
				handler.post(() -> callback.a(new com.lidroid.xutils.b.b(0, message), message));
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
