package com.example.traffic.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.example.traffic.R;

/**
 * Weather screen: the city from its own location fix, else 广州 (CityTextUpdater), and that city's
 * weather.
 */
public class WeatherActivity extends Activity {

	String city;
	TextView cityNameView;
	TextView weatherView;
	Handler handler = new WeatherScreenHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weather);
		this.cityNameView = (TextView) findViewById(R.id.tv_city);
		this.weatherView = (TextView) findViewById(R.id.tv_weather);

		LocationClient locClient = new LocationClient(this);
		locClient.registerLocationListener(new LocationReceiver(this));
		locClient.start();
		// Gives the fix a moment to arrive before the label and the weather request use it.
		this.handler.postDelayed(new UiPostRunnable(this), 1000);
	}
}
