// Stand-in for the xUtils response info: result holds the body text.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
	public T result;
}
