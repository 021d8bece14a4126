/*
 * Runs on the UI thread. It shows the located city in the activity's name view, or 广州 when none
 * was located, then URL-encodes the city and starts a weather load that reports to the activity's
 * handler.
 */
package com.example.traffic.activity;

import com.example.traffic.data.WeatherLoader;
import com.example.traffic.util.CityCodeConverter;

class CityTextUpdater implements Runnable {
	final UiPostRunnable uiPoster;

	CityTextUpdater(UiPostRunnable uiPoster) {
		this.uiPoster = uiPoster;
	}

	@Override
	public void run() {
		// 定位到当前位置或者默认广州
		if (this.uiPoster.activity.city != null) {
			this.uiPoster.activity.cityNameView
					.setText(this.uiPoster.activity.city);
		} else {
			// Writing the default back into the activity's city means the encode below never gets
			// null.
			this.uiPoster.activity.city = "广州";
			this.uiPoster.activity.cityNameView
					.setText(this.uiPoster.activity.city);
		}
		String city = CityCodeConverter.encode(this.uiPoster.activity.city);
		WeatherLoader.load(this.uiPoster.activity.handler, city);
	}

}
