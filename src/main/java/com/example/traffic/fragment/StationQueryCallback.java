/*
 * Receives the asynchronous station-query response: onStart opens a loading dialog, and onFailure
 * and onSuccess close it first. onSuccess catches no exceptions, so a parse error leaves the
 * method instead of showing a toast.
 */
package com.example.traffic.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.traffic.TApplication;
import com.example.traffic.activity.RouteActivity;
import com.example.traffic.entity.StationResult;
import com.example.traffic.util.LoadingDialogHelper;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Fills TApplication.stationList with StationResult entries from the station query response and
 * opens RouteActivity with tag "station".
 */
class StationQueryCallback extends RequestCallBack<String> {
	final StationFragment stationFragment;

	StationQueryCallback(StationFragment fragment) {
		this.stationFragment = fragment;
	}

	@Override
	public void onStart() {
		LoadingDialogHelper.show(stationFragment.getActivity(),
				"正在努力加载···");
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LoadingDialogHelper.dismiss();
		Toast.makeText(stationFragment.getActivity(),
				error.getExceptionCode() + ":" + msg, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LoadingDialogHelper.dismiss();
		JSONObject dataJson = JSON.parseObject(responseInfo.result);
		// The Integer is unboxed for the comparison, so a response without error_code throws here;
		// a non-zero code shows the failure toast.
		if (dataJson.getInteger("error_code") == 0) {
			JSONArray data = dataJson.getJSONArray("result");
			// Cleared only after success is reported, so a failed query keeps the previous
			// stations.
			TApplication.stationList.clear();
			for (int i = 0; i < data.size(); i++) {
				JSONObject stationJson = JSON.parseObject(data.get(i).toString());
				String _id = stationJson.getString("_id");
				// Latitude and longitude stay strings exactly as the response gives them.
				String lat = stationJson.getString("lat");
				String lng = stationJson.getString("lng");
				// lines is read as a string and parsed again as an array; an array of two names
				// gives a two-element lineNames in the same order, and an empty array gives an
				// empty one.
				String lines = stationJson.getString("lines");
				JSONArray lineArray = JSON.parseArray(lines);
				String[] lineNames = new String[lineArray.size()];
				for (int j = 0; j < lineArray.size(); j++) {
					lineNames[j] = lineArray.get(j).toString();
				}

				// The constructor takes lat, then the line names, then lng.
				StationResult result = new StationResult(_id, lat, lineNames,
						lng);
				TApplication.stationList.add(result);

			}
			// Started only after stationList has been refilled; the tag station tells
			// RouteActivity that this is a station result.
			Intent intent = new Intent(stationFragment.getActivity(),
					RouteActivity.class);
			intent.putExtra("tag", "station");
			stationFragment.startActivity(intent);

		} else {
			Toast toast = Toast.makeText(stationFragment.getActivity(),
					"查询失败！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, -10);
			toast.show();
		}
	}

}
