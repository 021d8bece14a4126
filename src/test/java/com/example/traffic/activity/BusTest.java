/*
 * Drives the bus screen opened from home: the sliding menu and its five pages, line and station
 * queries answered by BusApiServer, and the offline and failed-request paths. Queries go through
 * each page's city search and query button, and results are read from the RouteActivity that
 * opens.
 */
package com.example.traffic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.example.traffic.AppTestSupport;
import com.example.traffic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BusApiServer;

@RunWith(RobolectricTestRunner.class)
public class BusTest {

	/** The bus screen as home's ib1 opens it; AppTestSupport.last is then its controller. */
	static BusActivity openBus() {
		MainActivity home = AppTestSupport.openHome();
		home.findViewById(R.id.ib1).performClick();
		return AppTestSupport.next(home);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Builds the row through the adapter rather than reading the laid-out list, then clicks it
	 * with position as both index and id, returning the view so its fields can be read.
	 */
	private static View row(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, position);
		return row;
	}

	private static void showPage(BusActivity bus, int page) {
		bus.findViewById(R.id.btn_menu).performClick();
		row((ListView) bus.findViewById(R.id.listView), page);
		// FragmentTransaction.commit runs later on the main looper, so idling is needed before
		// visibility is checked.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks the city through the page's search field and queries what it is given. */
	private static void query(BusActivity bus, int page, String prefix, String what) {
		View view = bus.fragments[page].getView();
		((SearchView) view.findViewById(R.id.search_city)).setQuery(prefix, false);
		ListView cities = view.findViewById(R.id.listView_city);
		// The search narrows the city list to a single match for the prefix, and tapping that row
		// picks the city.
		assertEquals(1, cities.getAdapter().getCount());
		assertEquals("广州", text(row(cities, 0), R.id.textView1));
		((EditText) view.findViewById(R.id.et_route_route)).setText(what);
		view.findViewById(R.id.btn_route_query).performClick();
		// Peeking leaves the started intent in place so the caller can still open it with
		// AppTestSupport.next; a toast ends the wait for failed queries.
		AppTestSupport.waitFor(() -> shadowOf(bus).peekNextStartedActivity() != null
				|| ShadowToast.getTextOfLatestToast() != null);
	}

	@Test
	public void menuRowsSwitchPagesAndButtonToggles() {
		BusActivity bus = openBus();
		View rows = bus.findViewById(R.id.listView);
		assertFalse(rows.isShown());
		InputMethodManager keyboard = bus.getSystemService(InputMethodManager.class);
		// A keyboard is raised from the line field so the test can see that opening the menu hides
		// it.
		keyboard.showSoftInput(bus.fragments[0].getView().findViewById(R.id.et_route_route), 0);
		bus.findViewById(R.id.btn_menu).performClick();
		assertTrue(rows.isShown());
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
		bus.findViewById(R.id.btn_menu).performClick();
		assertFalse(rows.isShown());
		// Going from page 4 down means pages 4 to 1 are added on their first tap and page 0, added
		// at start, is shown again last.
		for (int page = 4; page >= 0; page--) {
			showPage(bus, page);
			assertFalse(rows.isShown());
			for (int other = 0; other < 5; other++) {
				assertEquals(other == page, bus.fragments[other].isVisible());
			}
		}
		assertTrue(text(bus.fragments[4].getView(), R.id.tv_help).contains("30路"));
	}

	@Test
	public void signedOutNameOpensLogin() {
		BusActivity bus = openBus();
		bus.findViewById(R.id.tv_username).performClick();
		assertEquals(LoginActivity.class, AppTestSupport.next(bus).getClass());
	}

	@Test
	public void lineQueryListsLinesAndStops() {
		BusActivity bus = openBus();
		query(bus, 0, "广", "30路");
		RouteActivity result = AppTestSupport.next(bus);
		ListView lines = result.findViewById(R.id.lv_route);
		assertEquals(1, lines.getAdapter().getCount());
		// Clicking the row replaces the adapter on the same list, so the next count and the title
		// describe that line's stops.
		View line = row(lines, 0);
		assertEquals("广州火车站", text(line, R.id.tv_route_start));
		assertEquals("天河城", text(line, R.id.tv_route_end));
		assertEquals("30路", text(line, R.id.tv_route_num));
		assertEquals("首末班: 6:00-22:30 票价: 2元", result.getTitle().toString());
		assertEquals(5, lines.getAdapter().getCount());
		// Stop rows reuse the tv_route_start field; index 3 is the fourth stop.
		assertEquals("体育西路", text(lines.getAdapter().getView(3, null, lines), R.id.tv_route_start));
	}

	@Test
	public void unknownLineFails() {
		BusActivity bus = openBus();
		query(bus, 0, "广", "999路");
		assertEquals("查询失败！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(bus).getNextStartedActivity());
	}

	@Test
	public void offlineLineQueryShowsDialogAndSendsNothing() {
		BusActivity bus = openBus();
		// No active network makes the query page show its offline dialog instead of sending.
		shadowOf(bus.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		View page = bus.fragments[0].getView();
		((EditText) page.findViewById(R.id.et_route_route)).setText("30路");
		page.findViewById(R.id.btn_route_query).performClick();
		assertEquals("亲，现在没网", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// One shown dialog means the loading dialog never appeared, so no request was made.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void stationQueryListsStationsAndLines() {
		BusActivity bus = openBus();
		showPage(bus, 1);
		query(bus, 1, "广", "体育西路");
		RouteActivity result = AppTestSupport.next(bus);
		ListView stations = result.findViewById(R.id.lv_route);
		assertEquals(1, stations.getAdapter().getCount());
		// The station row is clicked, so the list then holds that station's lines and the title is
		// its name.
		assertEquals("体育西路", text(row(stations, 0), R.id.tv_station));
		assertEquals("体育西路", result.getTitle().toString());
		assertEquals(2, stations.getAdapter().getCount());
		assertEquals("1路", text(stations.getAdapter().getView(1, null, stations), R.id.tv_route_start));
	}

	@Test
	public void unknownStationFails() {
		BusActivity bus = openBus();
		showPage(bus, 1);
		query(bus, 1, "广", "无此站");
		assertEquals("查询失败！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(bus).getNextStartedActivity());
	}

	@Test
	public void failedQueriesCloseTheLoadingDialog() {
		BusActivity bus = openBus();
		// With the server stopped, both query pages take their failure paths with whatever is in
		// their fields.
		BusApiServer.stop();
		bus.fragments[0].getView().findViewById(R.id.btn_route_query).performClick();
		// The failure toast then adds an icon to Toast.getView(), which Robolectric's toasts lack.
		assertThrows(NullPointerException.class, () -> AppTestSupport.waitFor(() -> false));
		// The loading dialog is closed even on the line page's failure.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		showPage(bus, 1);
		bus.fragments[1].getView().findViewById(R.id.btn_route_query).performClick();
		AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
