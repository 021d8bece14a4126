/*
 * Screen for looking up a bus line: the user types a city prefix into a search view, picks a city
 * from a list backed by the local city table, enters a line name and presses query. Each text
 * change runs a LIKE prefix query and swaps the new cursor into the adapter.
 * RouteItemClickListener stores the picked city in selectedCity and hides the list, and
 * RouteQueryClickListener passes selectedCity and the line field to queryRoutes, whose response
 * RouteQueryCallback handles. The listeners read the package-private fields directly, so those
 * fields must already be set by initViews and initSearchView.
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
import com.example.traffic.util.ActivityUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.lang.reflect.Field;

public class RouteFragment extends Fragment implements SearchView.OnQueryTextListener {

    private Button queryButton;
    private SimpleCursorAdapter cityAdapter;
    private ListView cityList;
    private AutoCompleteTextView searchTextView;

    FrameLayout resultContainer ;
    EditText lineEditText;
    View rootView;
    /**
     * Set only by RouteItemClickListener; null until a city row has been tapped.
     */
    String selectedCity;

    /**
     * The single parameter gets a trailing %, so typing gu binds gu% and matches every city whose
     * name starts with gu.
     */
    String citySql = "select * from city where name like ?";
    /**
     * Holds the latest cursor from onQueryTextChange; changeCursor closes the one it replaces.
     */
    private Cursor cursor = null;
    SearchView searchView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initViews must run first: it creates cityAdapter, which the query listener attached in
        // initSearchView uses, and finds queryButton, which setQueryListener needs.
        rootView = View.inflate(getActivity(), R.layout.fragment_route, null);
        initViews();
        initSearchView();
        setQueryListener();
        // Connectivity is checked once here when the view is built; RouteQueryClickListener checks
        // again on each press.
        ActivityUtils.showDialogIfOffline(getActivity());
        return rootView;
    }

    private void setQueryListener() {
        queryButton.setOnClickListener(new RouteQueryClickListener(this));
    }

    private void initSearchView(){
        searchView = (SearchView) rootView.findViewById(R.id.search_city);
        // Expands the search view straight away so its text field shows without tapping the search
        // icon.
        searchView.onActionViewExpanded();

        try {
            // the query text view is private in SearchView, so it is reached by reflection
            Field field = searchView.getClass().getDeclaredField("mQueryTextView");
            field.setAccessible(true);
            // If the reflective lookup throws, the exception is only printed, and setup still goes
            // on to attach the listener and set the plate background.
            searchTextView = (AutoCompleteTextView)field.get(searchView);
            searchTextView.setTextColor(Color.RED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchView.setOnQueryTextListener(this);

        // search_plate is the framework container around the query text; its id is resolved by
        // name at run time.
        int plateId = getResources().getIdentifier("android:id/search_plate", null, null);
        LinearLayout searchPlate = (LinearLayout)searchView.findViewById(plateId);
        searchPlate.setBackgroundResource(R.drawable.edittext_selector_1);

    }

    private void initViews() {
        // Keeps the soft keyboard hidden whenever the window gains focus.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        queryButton = (Button) rootView.findViewById(R.id.btn_route_query);
        cityList = (ListView) rootView.findViewById(R.id.listView_city);
        lineEditText = (EditText) rootView.findViewById(R.id.et_route_route);
        resultContainer = (FrameLayout) rootView.findViewById(R.id.fl);
        // Starts with a null cursor, so the list stays empty until the first non-empty search
        // text; each row maps the name column to textView1.
        cityAdapter = new SimpleCursorAdapter(getActivity(), R.layout.city_list_item_2, cursor,
                new String[] { "name" }, new int[] {R.id.textView1},CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        cityList.setAdapter(cityAdapter);
        cityList.setOnItemClickListener(new RouteItemClickListener(this));
    }

    void queryRoutes(String city, String line) {
        new HttpUtils().send(HttpMethod.GET,
                "http://api.juheapi.com/bus/line?key=YOUR_API_KEY&city=" + city + "&q=" + line,
                new RouteQueryCallback(this));
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; a city is chosen
        // from the list, not by submitting.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Non-empty text queries the table and shows the list container; empty text only hides the
        // container and leaves the adapter's cursor as it was.
        if (newText.length() > 0) {
            cursor = TApplication.dbHelper.query(citySql,
                    new String[] { newText + "%" });
            if(resultContainer != null){
                resultContainer.setVisibility(View.VISIBLE);
            }
            // changeCursor closes the previous cursor, so only the newest query's cursor stays
            // open.
            cityAdapter.changeCursor(cursor);
        } else{
            resultContainer.setVisibility(View.GONE);
        }

        // Returning true marks every text change as handled by this listener.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the last city cursor.
        cityAdapter.changeCursor(null);
    }
}
