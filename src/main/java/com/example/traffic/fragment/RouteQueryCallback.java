/*
 * Receives the asynchronous line-query response for RouteFragment. onStart opens a loading dialog,
 * and onFailure and onSuccess close it first. When error_code is 0, every entry in result becomes
 * a Result holding its Stats stops, the shared TApplication.searchList is refilled with them, and
 * RouteActivity opens with tag route. A non-zero code, or any exception while parsing, shows a
 * query-failed toast instead.
 */
package com.example.traffic.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.traffic.R;
import com.example.traffic.TApplication;
import com.example.traffic.activity.RouteActivity;
import com.example.traffic.entity.Result;
import com.example.traffic.entity.Stats;
import com.example.traffic.util.LoadingDialogHelper;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

class RouteQueryCallback extends RequestCallBack<String> {
	final RouteFragment routeFragment;

	RouteQueryCallback(RouteFragment fragment) {
		this.routeFragment = fragment;
	}

	@Override
	public void onStart() {
		// The loading dialog opened here is dismissed at the start of onSuccess and of onFailure.
		LoadingDialogHelper.show(routeFragment.getActivity(), "正在努力加载···");
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LoadingDialogHelper.dismiss();
		Toast toast = Toast.makeText(
				routeFragment.getActivity().getApplicationContext(),
				error.getExceptionCode() + ":" + msg, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		// The toast's default view is cast to LinearLayout so the launcher icon can be inserted
		// before the message at index 0.
		LinearLayout toastView = (LinearLayout) toast.getView();
		ImageView icon = new ImageView(routeFragment.getActivity()
				.getApplicationContext());
		icon.setImageResource(R.drawable.ic_launcher);
		toastView.addView(icon, 0);
		toast.show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		JSONObject dataJson;
		try {
			LoadingDialogHelper.dismiss();
			dataJson = JSON.parseObject(responseInfo.result);
			
			// getInteger returns an Integer that is unboxed for the comparison, so a response
			// without error_code throws and ends in the catch below.
			if (dataJson.getInteger("error_code") == 0) {
				JSONArray data = dataJson.getJSONArray("result");
				// The list is cleared only after the response reports success, so a failed query
				// keeps the previous results.
				TApplication.searchList.clear();
				for (int i = 0; i < data.size(); i++) {
					// Each array element is turned back into a string and parsed again into its
					// own JSONObject.
					JSONObject lineJson = JSON.parseObject(data.get(i).toString());
					String _id = lineJson.getString("_id");
					String info = lineJson.getString("info");

					JSONArray statsArr = lineJson.getJSONArray("stats");

					// Untyped, to match Result's constructor; every element added is a Stats
					// holding an id, lat and lng.
					List stops = new ArrayList();

					for (int j = 0; j < statsArr.size(); j++) {
						Stats stop = new Stats();
						JSONObject stopJson = JSON.parseObject(statsArr.getString(j));
						String stopId = stopJson.getString("_id");
						// The Double from getDouble is unboxed, so a stop without lat or lng
						// throws and the whole response ends in the failure toast.
						double lat = stopJson.getDouble("lat");
						double lng = stopJson.getDouble("lng");
						stop.set_id(stopId);
						stop.setLat(lat);
						stop.setLng(lng);
						stops.add(stop);
					}

					Result result = new Result(_id, info, stops);
					TApplication.searchList.add(result);
				}
				// Started only after searchList has been refilled; the tag route tells
				// RouteActivity that this is a line result.
				Intent intent = new Intent(routeFragment.getActivity(),
						RouteActivity.class);
				intent.putExtra("tag", "route");
				routeFragment.startActivity(intent);
				
			} else {
				Toast toast = Toast.makeText(routeFragment.getActivity(),
						"查询失败！", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, -10);
				toast.show();
			}
		} catch (Exception e) {
			// Reached on malformed JSON, on a missing result or stats array, or on a null
			// coordinate.
			Toast toast = Toast.makeText(routeFragment.getActivity(),
					"查询失败！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, -10);
			toast.show();
			e.printStackTrace();
		}
	}
}
