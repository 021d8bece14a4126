/*
 * Handles a tap on a city row in RouteFragment's list: it stores the row's name in selectedCity,
 * writes it into the search view's private text field through reflection, and hides the list
 * container.
 */
package com.example.traffic.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.example.traffic.R;

import java.lang.reflect.Field;

class RouteItemClickListener implements AdapterView.OnItemClickListener {
	final  RouteFragment  routeFragment;

	RouteItemClickListener(RouteFragment fragment) {
		this.routeFragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int pos,

	long id) {

		TextView cityText = (TextView) view.findViewById(R.id.textView1);

		// Assigned before the reflection step, so selectedCity holds the city even if that step
		// throws.
		routeFragment.selectedCity = cityText.getText().toString();
		
		try {
			Field field = routeFragment.searchView.getClass().getDeclaredField("mQueryTextView");
			field.setAccessible(true);
			AutoCompleteTextView queryTextView = (AutoCompleteTextView)field.get(routeFragment.searchView);
			// Setting this text fires onQueryTextChange, which shows the container again; hiding
			// it on the next line undoes that.
			queryTextView.setText(routeFragment.selectedCity);
			routeFragment.resultContainer.setVisibility(View.GONE);
    	} catch (Exception e) {
    		e.printStackTrace();
    		
    	}

	}
}
