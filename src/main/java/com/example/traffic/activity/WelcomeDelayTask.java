/*
 * Runnable that moves the welcome screen on into the app by calling enterApp.
 */
package com.example.traffic.activity;

class WelcomeDelayTask implements Runnable {
	final WelcomeActivity activity;

	WelcomeDelayTask(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 进行主界面
		this.activity.enterApp();
	}

}
