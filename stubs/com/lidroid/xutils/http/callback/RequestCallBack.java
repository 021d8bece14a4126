// Stand-in for the xUtils request callback: start, progress, failure and success hooks.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {
	public abstract void onStart();

	public abstract void onLoading(long total, long current, boolean isUploading);

	public abstract void onFailure(HttpException error, String msg);

	public abstract void onSuccess(ResponseInfo<T> responseInfo);
}
