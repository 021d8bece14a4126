/*
 * URL-encodes a city name as UTF-8 for a query string, returning an empty string for null or empty
 * input or when encoding throws.
 */
package com.example.traffic.util;

import java.net.URLEncoder;

public class CityCodeConverter {
	public static String encode(String city){
		 String returnValue = "";
		    if (city != null && !city.equals("")) {
		      try {
		        returnValue = URLEncoder.encode(new String(city.getBytes(), "UTF-8"), "UTF-8");
		      } catch (Exception except) {
		      }
		    }
		    return returnValue;
	}
}
