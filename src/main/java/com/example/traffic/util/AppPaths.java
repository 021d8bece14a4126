/*
 * Holds the external storage root path and the bus/img folder under it, both read once when the
 * class loads.
 */
package com.example.traffic.util;

import android.os.Environment;

public class AppPaths {
	public static final String externalRoot = Environment
			.getExternalStorageDirectory().getAbsolutePath();
	public static final String imageDir = externalRoot + "/bus/img";
}
