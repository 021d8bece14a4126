/*
 * Screen for looking up a bus station: the user picks a city from a prefix-filtered list drawn
 * from the local city table, types a station name and presses query. Each search text change runs
 * a LIKE query and swaps the new cursor into the adapter. StationItemClickListener stores the
 * tapped city in selectedCity and hides the list, and StationQueryClickListener passes
 * selectedCity and the station field to queryStations, whose response StationQueryCallback
 * handles. The listeners read the package-private fields directly, so initViews must set them
 * before any of the listeners fire.
 */
package com.example.traffic.fragment;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.SimpleCursorAdapter;

import com.example.traffic.R;
import com.example.traffic.TApplication;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.lang.reflect.Field;

public class StationFragment extends Fragment implements SearchView.OnQueryTextListener {

	private Button queryButton;
	private SimpleCursorAdapter cityAdapter;
	private ListView cityList;
	FrameLayout resultContainer ;
	EditText stationEditText;
	View rootView;
	/**
	 * Null until StationItemClickListener sets it from a tapped list row.
	 */
	String selectedCity;

	/**
	 * The typed text plus % is bound to the single parameter, so sh becomes sh% and selects cities
	 * whose name starts with sh.
	 */
	String citySql = "select * from city where name like ?";
	/**
	 * Holds the newest cursor; changeCursor closes the one it replaces.
	 */
	private Cursor cursor = null;
	SearchView searchView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = View.inflate(getActivity(), R.layout.fragment_station, null);
		// initViews must run first: it finds searchView, which initSearchView then configures, and
		// queryButton, which setQueryListener needs.
		initViews();
		initSearchView();
		setQueryListener();
		return rootView;
	}

	private void setQueryListener() {
		queryButton.setOnClickListener(new StationQueryClickListener(this));
	}

	private void initSearchView(){
		// The listener is attached before the view is expanded; cityAdapter, which it uses,
		// already exists from initViews.
		searchView.setOnQueryTextListener(this);
    	searchView.onActionViewExpanded();
    	
    	try {
			// the query text view is private in SearchView, so it is reached by reflection
			Field field = searchView.getClass().getDeclaredField("mQueryTextView");
			field.setAccessible(true);
			AutoCompleteTextView queryTextView = (AutoCompleteTextView)field.get(searchView);
			// If the reflective lookup throws, the exception is only printed and the plate
			// background below is still set.
			queryTextView.setTextColor( Color.RED);
			
    	} catch (Exception e) {
    		e.printStackTrace();
    		
    	}

    	// search_plate is the framework container around the query text; its id is resolved by
    	// name at run time.
    	int plateId = getResources().getIdentifier("android:id/search_plate", null, null);
    	LinearLayout searchPlate = (LinearLayout)searchView.findViewById(plateId);
    	searchPlate.setBackgroundResource(R.drawable.edittext_selector_1);
	}

	private void initViews() {
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		searchView = (SearchView) rootView.findViewById(R.id.search_city);
		queryButton = (Button) rootView.findViewById(R.id.btn_route_query);
		cityList = (ListView) rootView.findViewById(R.id.listView_city);
		stationEditText = (EditText) rootView.findViewById(R.id.et_route_route);
		resultContainer = (FrameLayout) rootView.findViewById(R.id.fl);
		// The search view is made non-focusable before its listener and expansion are set up in
		// initSearchView.
		searchView.setFocusable(false);
		// A null starting cursor leaves the list empty until text is typed; each row maps the name
		// column to textView1.
		cityAdapter = new SimpleCursorAdapter(getActivity(), R.layout.city_list_item_2, cursor,
				new String[] { "name" }, new int[] {R.id.textView1},CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
		cityList.setAdapter(cityAdapter);
		cityList.setOnItemClickListener(new StationItemClickListener(this));
	}

	/**
	 * Sends an asynchronous GET with city and station appended as query parameters;
	 * StationQueryCallback handles the start, failure and success events.
	 */
	void queryStations(String city, String station) {
		new HttpUtils().send(HttpMethod.GET,
				"http://api.juheapi.com/bus/stat?key=YOUR_API_KEY&city=" + city + "&q=" + station,
				new StationQueryCallback(this));
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false leaves submit to the SearchView's default handling; a city is picked
		// from the list instead.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Non-empty text queries and shows the list; empty text only hides the container and keeps
		// the last cursor in the adapter.
		if (newText.length() > 0) {
			cursor = TApplication.dbHelper.query(citySql,
                    new String[] { newText + "%" });
			if(resultContainer != null){
				resultContainer.setVisibility(View.VISIBLE);
			}
			// changeCursor closes the previous cursor, so only the newest one stays open.
			cityAdapter.changeCursor(cursor);
		} else{
			resultContainer.setVisibility(View.GONE);
		}

		
		// Returning true marks every text change as handled.
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes the last city cursor.
		cityAdapter.changeCursor(null);
	}

}
