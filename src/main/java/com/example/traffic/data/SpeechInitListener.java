/*
 * Init callback that NoticeDialog.speak passes to the synthesizer; it ignores the init result
 * code.
 */
package com.example.traffic.data;

import com.iflytek.cloud.InitListener;

class SpeechInitListener implements InitListener {
	final NoticeDialog dialog;

	SpeechInitListener(NoticeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onInit(int code) {
	}

}
