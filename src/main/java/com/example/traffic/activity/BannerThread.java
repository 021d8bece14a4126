package com.example.traffic.activity;

/**
 * Turns the banner every few seconds while the home screen runs; the page change itself is done
 * on the UI thread by MainWeatherHandler (what 1).
 */
class BannerThread extends Thread {
	final MainActivity activity;

	BannerThread(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (this.activity.running) {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				return;
			}
			// 下一页，最后一页之后回到第一页
			this.activity.currentPage = (this.activity.currentPage + 1)
					% this.activity.pageViews.size();
			this.activity.handler.sendEmptyMessage(1);
		}
	}
}
