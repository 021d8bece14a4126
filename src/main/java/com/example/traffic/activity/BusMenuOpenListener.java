package com.example.traffic.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Hides the soft keyboard that a query page may have left open when the menu opens.
 */
class BusMenuOpenListener implements SlidingMenu.OnOpenListener {
	final BusActivity activity;

	BusMenuOpenListener(BusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOpen() {
		InputMethodManager manager = (InputMethodManager) this.activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(this.activity.getWindow().getDecorView()
				.getWindowToken(), 0);
	}
}
