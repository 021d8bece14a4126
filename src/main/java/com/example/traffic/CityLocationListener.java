/*
 * Receives Baidu location fixes and copies each fix's city into the static TApplication.city,
 * replacing it on every callback.
 */
package com.example.traffic;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class CityLocationListener implements BDLocationListener {
	final TApplication application;

	CityLocationListener(TApplication application) {
		this.application = application;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		TApplication.city = location.getCity();
	}
}
