/*
 * Fetches current weather for a city from an HTTP endpoint on a background thread, parses the JSON
 * reply with fastjson, and posts a WeatherEntity to the handler. The city must already be
 * URL-encoded, as CityTextUpdater does before calling WeatherLoader. Replies without a result
 * object, and network errors, send no message.
 */
package com.example.traffic.data;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.traffic.entity.WeatherEntity;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class WeatherThread extends Thread {
	private final String city;
	private final Handler handler;

	WeatherThread(String city, Handler handler) {
		this.city = city;
		this.handler = handler;
	}

	@Override
	public void run() {
		// 请求天气接口，解析返回的json
		HttpClient httpClient = new DefaultHttpClient();
		// The city is concatenated into the query as is, so it must be encoded beforehand.
		String url = "http://op.juhe.cn/onebox/weather/query?cityname="
				+ this.city + "&key=YOUR_JUHE_API_KEY";
		HttpGet get = new HttpGet(url);
		try {
			HttpResponse response = httpClient.execute(get);
			HttpEntity entity = response.getEntity();
			String jsonString = EntityUtils.toString(entity);

			JSONObject jsonObj = JSON.parseObject(jsonString);
			// error_code is only logged; success is judged by whether result is present below.
			Integer error_code = jsonObj.getInteger("error_code");
			Log.i("错误", "错误的城市" + error_code);
			// Expected shape: result.data.realtime holds city_name, date and time, plus a weather
			// object with temperature, humidity and info. An error answer has no result.
			JSONObject result = jsonObj.getJSONObject("result");
			// Returning here sends no message to the handler.
			if (result == null) {
				return;
			}
			// A result without data or realtime makes these calls throw NullPointerException,
			// which the catches below do not handle.
			JSONObject data = result.getJSONObject("data");
			JSONObject realtime = data.getJSONObject("realtime");

			String city_name = realtime.getString("city_name");
			String date = realtime.getString("date");
			String time = realtime.getString("time");

			JSONObject weather = realtime.getJSONObject("weather");
			String temperature = weather.getString("temperature");
			String humidity = weather.getString("humidity");
			String info = weather.getString("info");

			WeatherEntity weatherEntity = new WeatherEntity(city_name, date,
					time, temperature, humidity, info);
			Message msg = new Message();
			msg.obj = weatherEntity;
			// The handler receives the entity in obj with what set to 2.
			msg.what = 2;
			this.handler.sendMessage(msg);
		} catch (ClientProtocolException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			// Shutting down the connection manager in finally releases the connection whether the
			// request succeeded, failed or returned early.
			httpClient.getConnectionManager().shutdown();
		}
	}
}
