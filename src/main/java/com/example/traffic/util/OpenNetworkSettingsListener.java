package com.example.traffic.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Dialog button listener that opens the system wireless settings screen from the given activity;
 * showNoNetworkDialog uses it for its open-network button.
 */
class OpenNetworkSettingsListener implements DialogInterface.OnClickListener {
	private final Activity activity;

	OpenNetworkSettingsListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		activity.startActivity(intent);
	}
}
