/*
 * On confirm, stores the bitmap in the static TApplication.avatar field; this listener only
 * assigns the field and writes nothing to storage.
 */
package com.example.traffic.util;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.example.traffic.TApplication;

class SaveAvatarListener implements DialogInterface.OnClickListener {
	private final Bitmap bitmap;

	SaveAvatarListener(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		TApplication.avatar = bitmap;
	}
}
