/*
 * Starts a WeatherThread that fetches weather for the given city and reports through the handler.
 */
package com.example.traffic.data;

import android.os.Handler;

public class WeatherLoader {
	public static void load(Handler handler, String city) {
		new WeatherThread(city, handler).start();
	}
}
