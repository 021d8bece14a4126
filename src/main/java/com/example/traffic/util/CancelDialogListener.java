package com.example.traffic.util;

import android.content.DialogInterface;

/**
 * Dialog button listener that cancels the dialog; ImageSaver uses it for its cancel button.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
