package com.example.traffic.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.example.traffic.R;

import java.lang.reflect.Field;

/**
 * Picking a city stores its name as selectedCity, shows it in the search field and hides the city
 * list.
 */
class StationItemClickListener implements AdapterView.OnItemClickListener {
	final StationFragment stationFragment;

	StationItemClickListener(StationFragment fragment) {
		this.stationFragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int pos,

	long id) {

		TextView temp = (TextView) view.findViewById(R.id.textView1);

		stationFragment.selectedCity = temp.getText().toString();

		try {
			Field field_1 = stationFragment.searchView.getClass().getDeclaredField("mQueryTextView");
			field_1.setAccessible(true);
			AutoCompleteTextView mAutoCompleteTextView = (AutoCompleteTextView)field_1.get(stationFragment.searchView);
			mAutoCompleteTextView.setText(stationFragment.selectedCity);
			// This must come after setText. Setting the text fires onQueryTextChange, which shows
			// the list again.
			stationFragment.resultContainer.setVisibility(View.GONE);
    	} catch (Exception e) {
    		e.printStackTrace();
    		
    	}
	}

}
