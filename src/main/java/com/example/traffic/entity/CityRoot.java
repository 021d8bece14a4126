package com.example.traffic.entity;

import java.util.List;

/**
 * The city list answer; result holds the city names.
 */
public class CityRoot {

	private List result;

	public List getResult() {
		return result;
	}

	public void setResult(List result) {
		this.result = result;
	}
}
