package com.example.traffic.util;

import java.net.URLEncoder;

public class CityCodeConverter {
	public static String encode(String city){
		 String returnValue = "";
		    // Null or empty input gives an empty string, as does any encoding failure.
		    if (city != null && !city.equals("")) {
		      try {
		        String tmpword = new String(city.getBytes(), "UTF-8");
		        tmpword = URLEncoder.encode(tmpword, "UTF-8");
		        returnValue = tmpword;
		      } catch (Exception except) {
		      }
		    }
		    return returnValue;
	}
}
