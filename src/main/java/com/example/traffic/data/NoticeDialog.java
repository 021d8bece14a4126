/*
 * Speaks text through the iFlytek speech synthesizer. speak creates a new synthesizer on each call
 * and starts speaking, and stop halts it and destroys it.
 */
package com.example.traffic.data;

import android.content.Context;

import com.iflytek.cloud.SpeechSynthesizer;

public class NoticeDialog {
	private SpeechSynthesizer synthesizer;

	/**
	 * Call only after speak; before that the synthesizer field is null.
	 */
	public void stop() {
		synthesizer.stopSpeaking();
		// 退出时释放语音连接资源
		synthesizer.destroy();
	}

	public void speak(Context context, String text) {
		synthesizer = SpeechSynthesizer.createSynthesizer(context,
				new SpeechInitListener(this));
		// 开始合成语音
		synthesizer.startSpeaking(text, null);
	}
}
