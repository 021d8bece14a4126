package com.example.traffic.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.example.traffic.R;

/**
 * Menu row i shows fragments[i] in place of the page shown now, then closes the menu.
 */
class BusTabClickListener implements AdapterView.OnItemClickListener {
	final BusActivity activity;

	BusTabClickListener(BusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Fragment target = this.activity.fragments[position];
		FragmentTransaction transaction = this.activity.getSupportFragmentManager()
				.beginTransaction();
		transaction.hide(this.activity.fragments[this.activity.currentIndex]);
		// Only the route page is added at start; the others are added on their first tap.
		if (!target.isAdded()) {
			transaction.add(R.id.fragment_container, target);
		}
		transaction.show(target).commit();
		this.activity.currentIndex = position;
		this.activity.slidingMenu.toggle();
	}
}
