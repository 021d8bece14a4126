/*
 * Keeps at most one progress dialog app-wide in a static field. show does nothing while one is
 * open and makes it ignore taps outside; dismiss cancels it and clears the field so the next show
 * creates a new dialog.
 */
package com.example.traffic.util;

import android.app.Activity;
import android.app.ProgressDialog;

public class LoadingDialogHelper {
	private static ProgressDialog dialog = null;

	public static void dismiss() {
		if (dialog != null) {
			dialog.cancel();
			dialog = null;
			System.gc();
		}
	}

	public static void show(Activity activity, String message) {
		if (dialog == null) {
			dialog = new ProgressDialog(activity);
			dialog.setMessage(message);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}
}
