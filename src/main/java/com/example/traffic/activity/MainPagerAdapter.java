/*
 * Feeds MainActivity.pageViews to the banner ViewPager, adding a page's view to the pager when it
 * is needed and removing it when the pager lets it go; the list itself is never changed here.
 */
package com.example.traffic.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages are the ad views in MainActivity.pageViews, in list order.
 */
class MainPagerAdapter extends PagerAdapter {
	final MainActivity activity;

	MainPagerAdapter(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return this.activity.pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity works because instantiateItem hands back the page view itself as the key.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = (View) this.activity.pageViews.get(position);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
