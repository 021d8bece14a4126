// Stand-in for the xUtils HTTP error type (obfuscated name): carries the HTTP status, 0 when
// no answer came.
package com.lidroid.xutils.b;

public class b extends Exception {
	private final int status;

	public b(int status, String message) {
		super(message);
		this.status = status;
	}

	public int a() {
		return status;
	}
}
