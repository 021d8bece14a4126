// Stand-in for the xUtils HTTP request: only its method enum.
package com.lidroid.xutils.http.client;

public class HttpRequest {
	public enum HttpMethod {
		GET
	}
}
