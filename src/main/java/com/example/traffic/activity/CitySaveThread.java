/*
 * Inserts each city name from the callback's list as one row of the city table, on a background
 * thread.
 */
package com.example.traffic.activity;

import android.content.ContentValues;

import com.example.traffic.TApplication;

class CitySaveThread extends Thread {
	final CityListCallback callback;

	CitySaveThread(CityListCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		// One ContentValues is reused; put replaces the name key each pass, so each insert carries
		// only the current name.
		ContentValues values = new ContentValues();
		for (int i = 0; i < this.callback.cities.size(); i++) {
			values.put("name", (String) this.callback.cities.get(i));
			TApplication.dbHelper.insert("city", values);
		}
	}

}
