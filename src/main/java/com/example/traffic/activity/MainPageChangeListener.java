package com.example.traffic.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps currentPage and the dots on the page shown, whether it was swiped or turned by
 * BannerThread.
 */
class MainPageChangeListener implements ViewPager.OnPageChangeListener {
	final MainActivity activity;

	MainPageChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		this.activity.currentPage = position;
		this.activity.updateDots(position);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
