/*
 * Asks the user to confirm a bitmap as the avatar. Confirming hands the bitmap to
 * SaveAvatarListener, which stores it in TApplication.avatar, and cancelling just closes the
 * dialog.
 */
package com.example.traffic.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;

public class ImageSaver {
	public static void confirmSetAvatar(Context context, Bitmap bitmap) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("确认保存当前图片为头像吗？");
		builder.setPositiveButton("确定", new SaveAvatarListener(bitmap));
		builder.setNegativeButton("取消", new CancelDialogListener());
		builder.show();
	}
}
