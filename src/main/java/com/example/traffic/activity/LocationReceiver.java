/*
 * Listens for location fixes and stores the fix's city name in the weather activity's city field,
 * which CityTextUpdater later reads.
 */
package com.example.traffic.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class LocationReceiver implements BDLocationListener {
	final WeatherActivity activity;

	LocationReceiver(WeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// 定位到当前位置
		this.activity.city = location.getCity();
	}

}
