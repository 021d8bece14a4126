/*
 * Holds one bus line returned by a line query: its id, its info text and an untyped list of stops.
 * RouteQueryCallback fills that list with Stats objects and adds each Result to
 * TApplication.searchList.
 */
package com.example.traffic.entity;

import java.util.List;

/**
 * 
 * @{#} 公交实体类
 * 
 */
public class Result {

	private String _id;

	private String info;

	private List stats;

	public Result( String _id, String info, List stats) {
		super();
		this._id = _id;
		this.info = info;
		this.stats = stats;
	}

	public String getInfo() {
		return info;
	}

	public List getStats() {
		return stats;
	}

	public String get_id() {
		return _id;
	}



	public void setInfo(String info) {
		this.info = info;
	}

	public void setStats(List stats) {
		this.stats = stats;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	@Override
	public String toString() {
		return "Result [_id=" + _id + ", info=" + info + ", stats=" + stats + "]";
	}
}
