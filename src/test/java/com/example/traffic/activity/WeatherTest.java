/*
 * Robolectric tests of the weather text on the home screen and on the weather screen. The city fix
 * is set through the system property "location.city", which the location client's start() reads,
 * or directly through TApplication.city. Results are read back from the tv_weather and tv_city
 * views and from the static TApplication.weather. The @After method puts back the property and the
 * default uncaught-exception handler, so each test starts from the same state.
 */
package com.example.traffic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.example.traffic.AppTestSupport;
import com.example.traffic.R;
import com.example.traffic.TApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

	/**
	 * Tests change the property and install a crash recorder; resetting both keeps a later test
	 * from inheriting another city or a handler that holds a stale list.
	 */
	@After
	public void locateInGuangzhouAgain() {
		System.setProperty("location.city", "广州");
		Thread.setDefaultUncaughtExceptionHandler(null);
	}

	/**
	 * Reads a view's text by id; the cast throws if the view with that id is not a TextView.
	 */
	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void homeShowsLocatedWeatherAndKeepsIt() {
		MainActivity home = AppTestSupport.openHome();
		// The weather answer arrives after the screen opens, so the test polls until the text
		// holds a degree sign instead of asserting at once.
		AppTestSupport.waitFor(() -> text(home, R.id.tv_weather).contains("℃"));
		assertEquals("广州 晴 18℃ 湿度60%", text(home, R.id.tv_weather));
		assertEquals("广州 晴 18℃ 湿度60%", TApplication.weather);

		// With the city cleared, the check below shows that a fresh home screen displays the
		// weather already saved in TApplication.weather.
		TApplication.city = null;
		MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(TApplication.weather, text(next, R.id.tv_weather));
	}

	@Test
	public void unknownCityAnswerEndsTheWeatherThreadQuietly() throws InterruptedException {
		List<String> crashed = new ArrayList<>();
		// On a device an exception that escapes a thread ends the app.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashed.add(thread.getClass().getSimpleName()));
		// The app's own location fix lands first; then a city the weather service does not know.
		shadowOf(Looper.getMainLooper()).idle();
		TApplication.city = "拉萨";
		AppTestSupport.openHome();
		// Joins every live thread whose class is named WeatherThread, so the crash list and
		// TApplication.weather are read only after that thread has ended.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getSimpleName().equals("WeatherThread")) {
				thread.join();
			}
		}
		assertFalse(crashed.contains("WeatherThread"));
		// Null shows that no weather was saved for the unknown city.
		assertNull(TApplication.weather);
	}

	/**
	 * Taps ib3 on the home screen and takes the activity it started. Idling the main looper for a
	 * second runs posted work, such as the location fix that start() posts, before polling for
	 * "温度" in the weather text.
	 */
	private static WeatherActivity openWeather() {
		MainActivity home = AppTestSupport.openHome();
		home.findViewById(R.id.ib3).performClick();
		WeatherActivity weather = AppTestSupport.next(home);
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		AppTestSupport.waitFor(() -> text(weather, R.id.tv_weather).contains("温度"));
		return weather;
	}

	@Test
	public void weatherScreenShowsItsOwnFix() {
		System.setProperty("location.city", "北京");
		WeatherActivity weather = openWeather();
		assertEquals("北京", text(weather, R.id.tv_city));
		assertTrue(text(weather, R.id.tv_weather).endsWith("多云\n温度：-2℃\n湿度：35%"));
	}

	@Test
	public void weatherScreenWithoutFixShowsGuangzhou() {
		// With the property unset, start() returns without posting any fix, so the screen shows
		// 广州, as the checks below expect.
		System.clearProperty("location.city");
		WeatherActivity weather = openWeather();
		assertEquals("广州", text(weather, R.id.tv_city));
		assertTrue(text(weather, R.id.tv_weather).endsWith("晴\n温度：18℃\n湿度：60%"));
	}
}
