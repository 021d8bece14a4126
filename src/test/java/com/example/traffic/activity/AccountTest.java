/*
 * Drives the account screens from the bus screen: a failed login, registration, a successful login
 * shown back on the bus screen, and an avatar picked by camera and crop that is kept only when
 * confirmed.
 */
package com.example.traffic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.traffic.AppTestSupport;
import com.example.traffic.R;
import com.example.traffic.TApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private BusActivity bus;
	private ActivityController<? extends Activity> busController;

	/**
	 * The controller is taken at once, because each later AppTestSupport.next replaces
	 * AppTestSupport.last.
	 */
	private void openBus() {
		bus = BusTest.openBus();
		busController = AppTestSupport.last;
	}

	/** Fills both fields, taps the screen's button and gives back the toast it showed. */
	private static String submit(Activity screen, int button, String username, String password) {
		((EditText) screen.findViewById(R.id.et_username)).setText(username);
		((EditText) screen.findViewById(R.id.et_password)).setText(password);
		// Cleared first so a toast left from an earlier step is not read as this tap's answer.
		ShadowToast.reset();
		screen.findViewById(button).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void registeredUserLogsInAndIsShown() {
		openBus();
		bus.findViewById(R.id.btn_login).performClick();
		LoginActivity login = AppTestSupport.next(bus);
		EditText username = login.findViewById(R.id.et_username);
		// Moving focus from the empty username field to the password field triggers
		// LoginFocusListener's warning.
		username.requestFocus();
		login.findViewById(R.id.et_password).requestFocus();
		assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());

		assertEquals("内容不能为空", submit(login, R.id.btn_login, "", "123"));
		// An unregistered pair keeps the login screen open and clears only the password field.
		assertEquals("用户名或密码错误", submit(login, R.id.btn_login, "张三", "123"));
		assertFalse(login.isFinishing());
		assertEquals("", ((EditText) login.findViewById(R.id.et_password)).getText().toString());

		login.findViewById(R.id.tv_register).performClick();
		RegisterActivity register = AppTestSupport.next(login);
		assertEquals("内容不能为空", submit(register, R.id.btn_register, "张三", ""));
		// A count of 0 proves the empty-password tap inserted nothing.
		assertEquals(0, AppTestSupport.count("user"));
		assertEquals("注册成功", submit(register, R.id.btn_register, "张三", "123"));
		assertTrue(register.isFinishing());
		assertEquals(1, AppTestSupport.count("user"));

		// The same login screen object is used again after registration finished, and now the pair
		// is accepted.
		assertEquals("登录成功", submit(login, R.id.btn_login, "张三", "123"));
		assertTrue(login.isFinishing());
		assertEquals("", ((EditText) login.findViewById(R.id.et_password)).getText().toString());
		// Taking the bus screen through pause, stop, restart and resume lets it refresh its header
		// with the logged-in name.
		busController.pause().stop().restart().resume();
		assertEquals("张三", ((TextView) bus.findViewById(R.id.tv_username)).getText().toString());
	}

	/**
	 * Idling runs the work the button posts to the main looper before the caller checks the
	 * result.
	 */
	private static void answer(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pictureBecomesAvatarOnlyWhenConfirmed() throws Exception {
		openBus();
		// With a username already set, the login button opens DialogActivity instead of the login
		// screen.
		TApplication.username = "张三";
		bus.findViewById(R.id.btn_login).performClick();
		DialogActivity dialog = AppTestSupport.next(bus);

		dialog.findViewById(R.id.btn_camera).performClick();
		Intent camera = shadowOf(dialog).getNextStartedActivityForResult().intent;
		// The system may recreate the screen while the camera app is in front.
		dialog = (DialogActivity) AppTestSupport.last.recreate().get();
		// The result below carries no data intent, so the recreated screen must find the photo at
		// the path it put in EXTRA_OUTPUT before the recreation.
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		photo.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(dialog).receiveResult(camera, Activity.RESULT_OK, null);
		ImageView preview = dialog.findViewById(R.id.imageView1);
		assertNotNull(preview.getDrawable());

		preview.performClick();
		Intent crop = shadowOf(dialog).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Bitmap cropped = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
		// The crop answer returns its bitmap in the data extra; assertSame shows that exact object
		// is displayed.
		shadowOf(dialog).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		ImageView second = dialog.findViewById(R.id.imageView2);
		assertSame(cropped, ((BitmapDrawable) second.getDrawable()).getBitmap());

		second.performClick();
		// A negative answer leaves TApplication.avatar null; only the positive one stores the
		// cropped bitmap.
		answer(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertNull(TApplication.avatar);
		second.performClick();
		answer(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertSame(cropped, TApplication.avatar);

		// After a restart the bus screen's login button shows the stored avatar.
		busController.pause().stop().restart().resume();
		ImageView loginButton = bus.findViewById(R.id.btn_login);
		assertSame(cropped, ((BitmapDrawable) loginButton.getDrawable()).getBitmap());
	}
}
