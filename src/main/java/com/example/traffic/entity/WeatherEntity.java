/*
 * Holds one city's weather as six strings fixed at construction, with getters only; the handlers
 * join them into display text, adding units such as ℃ and % themselves.
 */
package com.example.traffic.entity;

/**
 * The current weather of a city, as WeatherThread reads it from the weather answer.
 */
public class WeatherEntity {

	private String city_name;

	private String date;

	private String time;

	/**
	 * Kept as text, so the handlers append it without formatting a number.
	 */
	private String temperature;

	private String humidity;

	private String info;

	public WeatherEntity(String city_name, String date, String time,
			String temperature, String humidity, String info) {
		this.city_name = city_name;
		this.date = date;
		this.time = time;
		this.temperature = temperature;
		this.humidity = humidity;
		this.info = info;
	}

	public String getCity_name() {
		return city_name;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}

	public String getTemperature() {
		return temperature;
	}

	public String getHumidity() {
		return humidity;
	}

	public String getInfo() {
		return info;
	}
}
