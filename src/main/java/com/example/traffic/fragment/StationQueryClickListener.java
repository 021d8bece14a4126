/*
 * Sends a station query when the button is pressed, taking the city from
 * StationFragment.selectedCity and the station name from its text field; no connectivity check is
 * made here.
 */
package com.example.traffic.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

class StationQueryClickListener implements View.OnClickListener {
	final StationFragment stationFragment;

	StationQueryClickListener(StationFragment fragment) {
		this.stationFragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String city = stationFragment.selectedCity;
		String station = stationFragment.stationEditText.getText().toString();
		// Only exceptions thrown while building and starting the request land in this catch;
		// response errors reach StationQueryCallback.
		try {
			stationFragment.queryStations(city, station);
		} catch (Exception e) {
			Toast toast = Toast.makeText(stationFragment.getActivity(),
					"查询失败！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, -10);
			toast.show();
			e.printStackTrace();
		}
	}
}
