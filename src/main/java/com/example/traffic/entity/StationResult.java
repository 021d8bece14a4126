/*
 * Holds one station returned by a station query: its id, its latitude and longitude kept as
 * strings, and the names of the lines serving it. StationQueryCallback builds these and adds them
 * to TApplication.stationList.
 */
package com.example.traffic.entity;

public class StationResult {

	private String _id;

	private String lat;

	private String lng;

	private String[] lines;

	/**
	 * The arguments come in the order id, lat, lines, lng, so the line names sit between the two
	 * coordinates.
	 */
	public StationResult(String _id, String lat, String[] lines, String lng) {
		super();
		this._id = _id;
		this.lat = lat;
		this.lines = lines;
		this.lng = lng;
	}

	public String getLat() {
		return lat;
	}

	public String[] getLines() {
		return lines;
	}

	public String getLng() {
		return lng;
	}

	public String get_id() {
		return _id;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLines(String[] lines) {
		this.lines = lines;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public void set_id(String _id) {
		this._id = _id;
	}
}
