/*
 * Lets the user take a photo or pick one from the gallery, shows a small preview, and crops it to
 * a square. Request codes tie the two halves together: doClick starts camera (1), gallery (2) or
 * crop (12), and onActivityResult handles each code. Tapping the preview sends pickedBitmap to the
 * system crop activity. Tapping the cropped image passes it to ImageSaver.confirmSetAvatar.
 */
package com.example.traffic.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import com.example.traffic.R;
import com.example.traffic.util.AppPaths;
import com.example.traffic.util.ImageSaver;

import java.io.File;

public class DialogActivity extends Activity {

	private ImageView previewView;
	private ImageView cropView;
	private Bitmap pickedBitmap;
	private Bitmap croppedBitmap;
	private String picturePath;
	/**
	 * The camera writes its full-size picture to this file, and case 1 of onActivityResult decodes
	 * it from there.
	 */
	private final File cameraFile = new File(AppPaths.imageDir + "/temp.jpg");
	private Uri tempUri = Uri.parse(AppPaths.externalRoot + "/temp.jpg");

	private void initViews() {
		this.previewView = (ImageView) findViewById(R.id.imageView1);
		this.cropView = (ImageView) findViewById(R.id.imageView2);
	}

	/**
	 * The bitmap travels in the "data" extra. "return-data" asks the crop activity to send the
	 * 128×128 result back inside the result intent, where case 12 reads it.
	 */
	protected void cropImage(Bitmap bitmap) {
		final Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setType("image/*");
		intent.putExtra("data", bitmap);
		// 设置裁剪(可以改变大小)
		intent.putExtra("crop", "true");
		// 裁剪框大小比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// 裁剪后输出图片的大小
		intent.putExtra("outputX", 128);
		intent.putExtra("outputY", 128);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 12);
	}

	public void doClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.btn_camera:
			intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// When EXTRA_OUTPUT is set, the camera saves to cameraFile rather than returning a
			// thumbnail, so case 1 decodes the file.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
			startActivityForResult(intent, 1);
			break;
		case R.id.btn_pictrue:
			intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(intent, 2);
			break;
		case R.id.imageView1:
			try{
				cropImage(this.pickedBitmap);
			}catch(Exception e){
				e.printStackTrace();
			}
			break;
		// Nothing happens until a crop has produced a bitmap.
		case R.id.imageView2:
			if(this.croppedBitmap!=null){
				ImageSaver.confirmSetAvatar(this, croppedBitmap);	
			}
			break;
		default:
			break;
		}
	}

	// 取回相机、手机取和剪切好的图片
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			// Only RESULT_OK is handled. A cancelled capture leaves the earlier pickedBitmap and
			// preview as they were.
			switch (resultCode) {
			case RESULT_OK:
				try {
					BitmapFactory.Options opts = new BitmapFactory.Options();
					opts.inJustDecodeBounds = false;
					// The decoder rounds inSampleSize down to a power of two, so 20 acts as 16.
					// For example, a 4000×3000 photo decodes to about 250×187, which keeps memory
					// low for the preview.
					opts.inSampleSize = 20;
					this.pickedBitmap = BitmapFactory.decodeFile(
							cameraFile.toString(), opts);
					this.previewView.setImageBitmap(this.pickedBitmap);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
			break;
		case 2:
			switch (resultCode) {
			case RESULT_OK:
				try {
					Uri selectedImage = data.getData();
					// A null projection returns every column. The value at column index 1 is used
					// as the file path to decode.
					Cursor c = getContentResolver().query(selectedImage,null,
							null, null, null);
					c.moveToFirst();
					c.getString(0);
					this.picturePath = c.getString(1);
					c.getString(2);
					c.getString(3);
					c.close();
					BitmapFactory.Options opts = new BitmapFactory.Options();
					opts.inJustDecodeBounds = false;
					opts.inSampleSize = 20;
					this.pickedBitmap = BitmapFactory.decodeFile(this.picturePath, opts);
					this.previewView.setImageBitmap(this.pickedBitmap);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
			break;
		// The result bitmap is read from the "data" extra. The field takes whatever comes back,
		// but the view changes only when that bitmap is non-null.
		case 12:
			try {
				this.croppedBitmap = data.getParcelableExtra("data");
				if (croppedBitmap != null) {
					this.cropView.setImageBitmap(croppedBitmap);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog);
		initViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.dialog, menu);
		return true;
	}
}
