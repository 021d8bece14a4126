// Stand-in for the Baidu location SDK client: start() gives each listener one fix whose city is
// the system property "location.city", or no fix when that property is unset.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<>();
	private LocationClientOption option;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		String city = System.getProperty("location.city");
		if (city == null) {
			return;
		}
		Handler handler = new Handler(Looper.getMainLooper());
		for (BDLocationListener listener : listeners) {
			BDLocation location = new BDLocation(city);
			handler.post(() -> listener.onReceiveLocation(location));
		}
	}
}
