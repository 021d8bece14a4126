package com.example.traffic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.example.traffic.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

/**
 * Launcher: loads the city list into table city, then opens the home screen after a short delay.
 */
public class WelcomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		new HttpUtils().send(HttpMethod.GET, "http://api.juheapi.com/bus/cities?key=YOUR_API_KEY",
				new CityListCallback(this));
		new Handler().postDelayed(new WelcomeDelayTask(this), 2000);
	}

	void enterApp() {
		startActivity(new Intent(this, MainActivity.class));
		this.finish();
	}
}
