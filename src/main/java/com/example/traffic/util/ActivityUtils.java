/*
 * Network and window helpers for activities. networkType maps the active connection to a code: -1
 * for none or any other type, 1 for Wi-Fi, 2 for mobile, and 3 for mobile whose extra info is
 * cmnet. Both dialog methods offer to open the wireless settings; showNoNetworkDialog always shows
 * its dialog, while showDialogIfOffline shows one only when there is no active network.
 */
package com.example.traffic.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.WindowManager;

public class ActivityUtils {
	public static int networkType(Context context) {
		ConnectivityManager connManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		int state = -1;
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
		if (networkInfo != null) {
			int type = networkInfo.getType();
			if (ConnectivityManager.TYPE_MOBILE == type) {
				String extraInfo = networkInfo.getExtraInfo();
				// The null check comes first because getExtraInfo can return null; the comparison
				// ignores case, so CMNET also gives 3.
				if (extraInfo != null && extraInfo.toLowerCase().equals("cmnet")) {
					state = 3;
				} else {
					state = 2;
				}
			} else if (ConnectivityManager.TYPE_WIFI == type) {
				state = 1;
			}
		}
		return state;
	}

	public static void showNoNetworkDialog(Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("亲，现在没网");
		builder.setPositiveButton("打开网络", new OpenNetworkSettingsListener(
				activity));
		builder.setNegativeButton("取消", new CancelNoNetListener());
		builder.show();
	}
	
	public static void showDialogIfOffline(Activity activity) {
		ConnectivityManager connManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
		// Only a null active network counts as offline; a network that is present but not
		// connected skips the dialog.
		if (networkInfo == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage("亲，现在没网");
			builder.setPositiveButton("打开网络",
					new OpenNoNetworkSettingsListener(activity));
			builder.setNegativeButton("取消", new CancelNoNetDialogListener());
			builder.show();
		}
	}

	/**
	 * Hides the status bar; works after setContentView too.
	 */
	public static void setFullScreen(Activity activity) {
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
}
