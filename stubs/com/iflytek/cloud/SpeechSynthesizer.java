// Stand-in for the iFlytek text-to-speech engine: logs the text instead of speaking it, and logs
// when speaking stops and the engine is released.
package com.iflytek.cloud;

import android.content.Context;
import android.util.Log;

public class SpeechSynthesizer {
	private static final String TAG = "SpeechSynthesizer";

	public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
		SpeechSynthesizer synthesizer = new SpeechSynthesizer();
		listener.onInit(0);
		return synthesizer;
	}

	public void startSpeaking(String text, Object listener) {
		Log.i(TAG, "speak: " + text);
	}

	public void stopSpeaking() {
		Log.i(TAG, "stop");
	}

	public void destroy() {
		Log.i(TAG, "destroy");
	}
}
