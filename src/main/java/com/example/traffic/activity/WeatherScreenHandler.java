/*
 * Turns a weather message into the four-line text of the weather screen; messages with any other
 * what are ignored.
 */
package com.example.traffic.activity;

import android.os.Handler;
import android.os.Message;

import com.example.traffic.entity.WeatherEntity;

/**
 * Shows the WeatherEntity that WeatherThread sends with what 2.
 */
class WeatherScreenHandler extends Handler {
	final WeatherActivity activity;

	WeatherScreenHandler(WeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 2) {
			WeatherEntity weather = (WeatherEntity) msg.obj;
			// Lines are date and time, the info, the temperature with ℃ and the humidity with %.
			this.activity.weatherView.setText(weather.getDate() + " " + weather.getTime()
					+ "\n" + weather.getInfo() + "\n温度：" + weather.getTemperature()
					+ "℃\n湿度：" + weather.getHumidity() + "%");
		}
	}
}
