package com.example.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.BusApiServer;

/**
 * Starts the app as Android does: the launcher from the manifest, the API stand-in behind it.
 */
public class AppTestSupport {

	/** Runs the main looper until the condition holds, while background threads do their work. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public static int count(String table) {
		Cursor cursor = TApplication.dbHelper.query("select count(*) from " + table, null);
		cursor.moveToFirst();
		int n = cursor.getInt(0);
		cursor.close();
		return n;
	}

	/** The controller of the screen started last, to take it through the rest of its life. */
	public static ActivityController<? extends Activity> last;

	public static <T extends Activity> T start(Intent intent) {
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
			last = controller;
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** The next screen that activity started, now created and shown. */
	public static <T extends Activity> T next(Activity activity) {
		return start(shadowOf(activity).getNextStartedActivity());
	}

	/** Launches the welcome screen, waits for the city list and the delay, returns home. */
	public static <T extends Activity> T openHome() {
		BusApiServer.start();
		// A new process: the app's shared state starts empty.
		TApplication.weather = null;
		TApplication.noticeUrl = null;
		TApplication.username = null;
		TApplication.avatar = null;
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.example.traffic");
		Activity welcome = start(launch);
		waitFor(() -> {
			try {
				return count("city") == 3;
			} catch (IllegalStateException closedByTheSavingThread) {
				return false;
			}
		});
		shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
		assertEquals(true, welcome.isFinishing());
		return next(welcome);
	}
}
