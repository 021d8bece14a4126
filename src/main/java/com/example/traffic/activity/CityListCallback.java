package com.example.traffic.activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.example.traffic.entity.CityRoot;

import java.util.List;

class CityListCallback extends com.lidroid.xutils.c.a.d {
	List cities;
	final WelcomeActivity activity;

	CityListCallback(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
	}

	@Override
	public void a(long total, long current, boolean uploading) {
	}

	@Override
	public void a(com.lidroid.xutils.b.b error, String message) {
	}

	/**
	 * Parses the response body into a CityRoot and keeps its result list in cities.
	 */
	@Override
	public void a(com.lidroid.xutils.c.h result) {
		// 解析json成对象
		CityRoot root = JSONObject.parseObject((String) result.a,
				CityRoot.class);
		// 获取java对应的json对象
		this.cities = root.getResult();

		// cities must be set before this starts, since the thread reads the list through this
		// callback.
		new CitySaveThread(this).start();
		Log.i("city", (String) this.cities.get(0));
	}

}
