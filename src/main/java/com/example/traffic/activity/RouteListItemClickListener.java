package com.example.traffic.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.traffic.TApplication;
import com.example.traffic.adapter.RouteDetailAdapter;
import com.example.traffic.entity.Result;
import com.example.traffic.entity.Stats;
import com.example.traffic.entity.StationResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A tapped line shows its info and its stops; a tapped station shows its name and its lines.
 */
class RouteListItemClickListener implements AdapterView.OnItemClickListener {
	final RouteActivity activity;

	RouteListItemClickListener(RouteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		List details = new ArrayList();
		if ("route".equals(this.activity.tag)) {
			Result result = (Result) TApplication.searchList.get(position);
			this.activity.setTitle(result.getInfo());
			for (Object stop : result.getStats()) {
				details.add(((Stats) stop).get_id());
			}
		} else {
			StationResult station = (StationResult) TApplication.stationList.get(position);
			this.activity.setTitle(station.get_id());
			details.addAll(Arrays.asList(station.getLines()));
		}
		this.activity.listView.setAdapter(new RouteDetailAdapter(this.activity, details));
		// The detail rows are not lines or stations, so they take no tap.
		this.activity.listView.setOnItemClickListener(null);
	}
}
