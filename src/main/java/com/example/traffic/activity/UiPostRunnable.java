/*
 * Runnable that, from any thread, hands a CityTextUpdater to the weather activity's UI thread,
 * because it touches views.
 */
package com.example.traffic.activity;

class UiPostRunnable implements Runnable {
	final WeatherActivity activity;

	UiPostRunnable(WeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 运行在主线程里面
		this.activity.runOnUiThread(new CityTextUpdater(this));
	}

}
