package com.example.traffic.activity;

import android.os.Handler;
import android.os.Message;

import com.example.traffic.TApplication;
import com.example.traffic.entity.WeatherEntity;

/**
 * what 1 shows the banner page BannerThread chose; what 2 carries a WeatherEntity from
 * WeatherThread.
 */
class MainWeatherHandler extends Handler {
	final MainActivity activity;

	MainWeatherHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			this.activity.viewPager.setCurrentItem(this.activity.currentPage);
			break;
		case 2:
			WeatherEntity weather = (WeatherEntity) msg.obj;
			String text = weather.getCity_name() + " " + weather.getInfo() + " "
					+ weather.getTemperature() + "℃ 湿度" + weather.getHumidity() + "%";
			this.activity.weatherText.setText(text);
			// Kept for the next start and for the spoken notice.
			TApplication.weather = text;
			TApplication.noticeUrl = text;
			break;
		}
	}
}
