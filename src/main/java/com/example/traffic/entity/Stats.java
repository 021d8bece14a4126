package com.example.traffic.entity;

/**
 * One stop of a line: _id is the stop's name.
 */
public class Stats {

	private String _id;

	private double lat;

	private double lng;

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}
}
