package com.example.traffic.entity;

/**
 * One row of the line result list: first stop, last stop and the line's name.
 */
public class RouteEntity {

	private String start;

	private String end;

	private String num;

	public RouteEntity(String start, String end, String num) {
		this.start = start;
		this.end = end;
		this.num = num;
	}

	public String getStart() {
		return start;
	}

	public String getEnd() {
		return end;
	}

	public String getNum() {
		return num;
	}
}
