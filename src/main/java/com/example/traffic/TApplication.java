/*
 * Sets up process-wide state once at startup. It creates the database helper with its city and
 * user tables, starts Baidu location updates whose listener fills in city, and initialises the
 * iFlytek speech utility. The public static fields act as globals that activities read and write,
 * such as username, which LoginActivity sets.
 */
package com.example.traffic;

import android.app.Application;
import android.graphics.Bitmap;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.traffic.data.DatabaseHelper;
import com.iflytek.cloud.SpeechUtility;

import java.util.ArrayList;
import java.util.List;

public class TApplication extends Application {
	
	public static DatabaseHelper dbHelper;
	
	public static String noticeUrl;
	
	public static String username;
	
	/**
	 * Null until the first location callback arrives; MainActivity skips the weather request while
	 * it is still null.
	 */
	public static String city;
	
	public static String weather;
	
	public static List favoriteList=new ArrayList();
	public static List stationList=new ArrayList();
	public static List searchList=new ArrayList();
	
	public static Bitmap avatar;
	
	public CityLocationListener locationListener = new CityLocationListener(this);
	
	@Override
	public void onCreate() {
		dbHelper=new DatabaseHelper(this);
		dbHelper.createTable("city");
		dbHelper.createTable("user", "(_id integer primary key autoincrement," + 
				"username text not null," + 
				"password text not null" + 
                ")");
		
		// setLocOption must be called before start. The options turn on GPS, ask for the full
		// address (which carries the city the listener reads), and turn off the cache.
		LocationClient locClient = new LocationClient(this);
		locClient.registerLocationListener(this.locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setServiceName("com.baidu.location.service_v2.9");
		option.setAddrType("all");
		option.disableCache(true);
		locClient.setLocOption(option);
		locClient.start();
		
		SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APPID"); 
	}
	
}
