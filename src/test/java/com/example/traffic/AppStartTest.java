/*
 * Starts the app from its launcher through AppTestSupport.openHome and checks what the start
 * leaves behind: no users, three cities saved in id order, and weather text that begins with the
 * located city.
 */
package com.example.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.TextView;

import com.example.traffic.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: application, welcome screen, city list, home screen. Prints what home shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void startLoadsCitiesAndOpensHome() {
		// Checked before openHome runs, so the user table must start empty.
		assertEquals(0, AppTestSupport.count("user"));
		MainActivity home = AppTestSupport.openHome();
		Cursor cities = TApplication.dbHelper.query("select name from city order by _id", null);
		StringBuilder names = new StringBuilder();
		while (cities.moveToNext()) {
			names.append(cities.getString(0)).append(' ');
		}
		// The trailing space comes from appending one after every name.
		assertEquals("广州 北京 上海 ", names.toString());
		TextView weather = home.findViewById(R.id.tv_weather);
		// The weather text is set later from a background thread, so the main looper is pumped
		// until it appears.
		AppTestSupport.waitFor(() -> TApplication.weather != null);
		assertTrue(TApplication.weather.startsWith(TApplication.city));
		System.out.println("Home screen: " + home.getTitle() + " | located city: " + TApplication.city
				+ " | weather: " + weather.getText());
	}
}
