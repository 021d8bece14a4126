/*
 * Checks the home screen: the banner turning and closing, the spoken weather notice and its
 * release, full-screen mode, the praise toast, the entry buttons, the news list and the web
 * screen. Each test opens home through the full app start.
 */
package com.example.traffic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.traffic.AppTestSupport;
import com.example.traffic.R;
import com.example.traffic.TApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * Gives the resource id the dot's drawable was made from, so dots are compared by which
	 * picture they show.
	 */
	private static int dotOf(ImageView dot) {
		return shadowOf(dot.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void bannerTurnsWithDotsAndCloses() {
		MainActivity home = AppTestSupport.openHome();
		assertEquals(3, home.viewPager.getAdapter().getCount());
		// BannerThread sleeps three seconds before its first turn, so the pager stays on page 0
		// until then.
		AppTestSupport.waitFor(() -> home.viewPager.getCurrentItem() != 0);
		// The first turn gives (0 + 1) % 3 = 1.
		assertEquals(1, home.viewPager.getCurrentItem());
		// The dot of the shown page is black and the others white.
		assertEquals(R.drawable.white_dot, dotOf(home.findViewById(R.id.iv01)));
		assertEquals(R.drawable.black_dot, dotOf(home.findViewById(R.id.iv02)));

		home.findViewById(R.id.btn_close).performClick();
		// Closing hides the banner frame as INVISIBLE, so it still takes its space in the layout.
		assertEquals(View.INVISIBLE, home.findViewById(R.id.fl1).getVisibility());
	}

	/**
	 * Joins every message logged under the SpeechSynthesizer tag, each followed by a semicolon.
	 */
	private static String spoken() {
		StringBuilder spoken = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SpeechSynthesizer")) {
			spoken.append(item.msg).append(';');
		}
		return spoken.toString();
	}

	@Test
	public void noticeSpeaksStoredWeatherAndIsReleased() {
		MainActivity home = AppTestSupport.openHome();
		// noticeUrl is set by MainWeatherHandler together with the weather text.
		AppTestSupport.waitFor(() -> TApplication.noticeUrl != null);
		home.findViewById(R.id.iv_notice).performClick();
		assertEquals("speak: " + TApplication.weather + ";", spoken());
		AppTestSupport.last.destroy();
		// Destroying home stops the speech and then releases it, in that order.
		assertTrue(spoken().endsWith(";stop;destroy;"));
	}

	@Test
	@LazyApplication(LazyApplication.LazyLoad.ON)
	public void noticeWithoutWeatherSpeaksNothing() {
		System.clearProperty("location.city");
		try {
			TApplication.city = null;
			MainActivity home = AppTestSupport.openHome();
			home.findViewById(R.id.iv_notice).performClick();
			assertEquals("", spoken());
			assertEquals("暂无天气", ((TextView) home.findViewById(R.id.tv_weather)).getText().toString());
		} finally {
			// System properties outlive the test, so the city is put back for the tests that
			// follow.
			System.setProperty("location.city", "广州");
		}
	}

	@Test
	public void praiseToastAndFullScreen() {
		MainActivity home = AppTestSupport.openHome();
		assertTrue((home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		home.findViewById(R.id.ib4).performClick();
		View praise = ShadowToast.getLatestToast().getView();
		assertEquals("真棒", ((TextView) praise.findViewById(R.id.tvTitleToast)).getText().toString());
	}

	@Test
	public void entriesOpenTheirScreens() {
		MainActivity home = AppTestSupport.openHome();
		int[] entries = { R.id.ib1, R.id.ib2, R.id.ib3, R.id.ib5 };
		Class[] screens = { BusActivity.class, NewsActivity.class, WeatherActivity.class, WebActivity.class };
		// Each next call takes the intent the click started, so every entry is checked on its own.
		for (int i = 0; i < entries.length; i++) {
			home.findViewById(entries[i]).performClick();
			assertEquals(screens[i], AppTestSupport.next(home).getClass());
		}
	}

	@Test
	public void newsRowsAreNumberedItems() {
		MainActivity home = AppTestSupport.openHome();
		home.findViewById(R.id.ib2).performClick();
		NewsActivity news = AppTestSupport.next(home);
		ListView list = news.findViewById(R.id.lv_news);
		String[] items = news.getResources().getStringArray(R.array.news);
		assertEquals(items.length, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		// Row numbers count from 1, so position 1 shows 2.
		assertEquals("2", ((TextView) row.findViewById(R.id.tv_news_index)).getText().toString());
		assertEquals(items[1], ((TextView) row.findViewById(R.id.tv_news)).getText().toString());
	}

	@Test
	public void webLoadsPageAndKeepsLinks() {
		MainActivity home = AppTestSupport.openHome();
		home.findViewById(R.id.ib5).performClick();
		WebActivity web = AppTestSupport.next(home);
		WebView view = web.webView;
		assertEquals(web.getString(R.string.web_url), shadowOf(view).getLastLoadedUrl());
		// Returning true shows the client handled the link itself, loading it into the same view.
		assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://example.com/a"));
		assertEquals("http://example.com/a", shadowOf(view).getLastLoadedUrl());
	}
}
