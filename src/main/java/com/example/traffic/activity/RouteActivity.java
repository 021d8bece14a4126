/*
 * Builds its list from data already left in TApplication by the query page, choosing the row type
 * by the intent's tag extra; RouteListItemClickListener later swaps in a detail list on the same
 * ListView, so listView and tag are shared with it.
 */
package com.example.traffic.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.example.traffic.R;
import com.example.traffic.TApplication;
import com.example.traffic.adapter.RouteAdapter;
import com.example.traffic.adapter.StationAdapter;
import com.example.traffic.entity.Result;
import com.example.traffic.entity.Stats;
import com.example.traffic.entity.StationResult;
import com.example.traffic.entity.RouteEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Result screen: tag "route" lists the lines of TApplication.searchList, tag "station" the
 * stations of TApplication.stationList.
 */
public class RouteActivity extends Activity {

	ListView listView;
	String tag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_route);
		this.listView = (ListView) findViewById(R.id.lv_route);
		this.tag = getIntent().getStringExtra("tag");
		List items = new ArrayList();
		// Any tag other than route, including a missing extra, takes the station branch.
		if ("route".equals(this.tag)) {
			for (Object item : TApplication.searchList) {
				Result result = (Result) item;
				List stats = result.getStats();
				// Each line needs at least one stop; with stops 广州火车站 to 天河城 and id 30路 the row
				// reads start 广州火车站, end 天河城, number 30路.
				items.add(new RouteEntity(((Stats) stats.get(0)).get_id(),
						((Stats) stats.get(stats.size() - 1)).get_id(), result.get_id()));
			}
			this.listView.setAdapter(new RouteAdapter(this, items));
		} else {
			for (Object item : TApplication.stationList) {
				items.add(((StationResult) item).get_id());
			}
			this.listView.setAdapter(new StationAdapter(this, items));
		}
		this.listView.setOnItemClickListener(new RouteListItemClickListener(this));
	}
}
