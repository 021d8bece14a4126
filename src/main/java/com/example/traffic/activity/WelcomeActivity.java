package com.example.traffic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.example.traffic.R;
import com.lidroid.xutils.a_2;
import com.lidroid.xutils.c.b.d;

/**
 * Launcher: loads the city list into table city, then opens the home screen after a short delay.
 */
public class WelcomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		new a_2().a(d.GET, "http://api.juheapi.com/bus/cities?key=YOUR_API_KEY",
				new CityListCallback(this));
		new Handler().postDelayed(new WelcomeDelayTask(this), 2000);
	}

	void enterApp() {
		startActivity(new Intent(this, MainActivity.class));
		this.finish();
	}
}
