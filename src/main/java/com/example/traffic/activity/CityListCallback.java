/*
 * Receives the city list over HTTP as a string, parses it with fastjson into a CityRoot, keeps its
 * result list in cities, and starts a CitySaveThread that writes the list to the database. The
 * start, loading and failure callbacks do nothing.
 */
package com.example.traffic.activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.example.traffic.entity.CityRoot;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

class CityListCallback extends RequestCallBack<String> {
	/**
	 * Raw list of city names, set by onSuccess and read by CitySaveThread on its own thread.
	 */
	List cities;
	final WelcomeActivity activity;

	CityListCallback(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onLoading(long total, long current, boolean uploading) {
	}

	@Override
	public void onFailure(HttpException error, String message) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> result) {
		// 解析json成对象
		CityRoot root = JSONObject.parseObject(result.result,
				CityRoot.class);
		// 获取java对应的json对象
		this.cities = root.getResult();

		// The save thread reads cities through this callback, so the line above must set it before
		// the thread starts.
		new CitySaveThread(this).start();
		// Logs the first city; an empty list makes get(0) throw.
		Log.i("city", (String) this.cities.get(0));
	}

}
