// Stand-in for the iFlytek text-to-speech engine: logs the text instead of speaking it and
// remembers it in lastSpoken.
package com.iflytek.cloud;

import android.content.Context;
import android.util.Log;

public class SpeechSynthesizer {
	public static String lastSpoken;

	private boolean speaking;

	public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
		SpeechSynthesizer synthesizer = new SpeechSynthesizer();
		listener.onInit(0);
		return synthesizer;
	}

	public void startSpeaking(String text, Object listener) {
		Log.i("SpeechSynthesizer", "speak: " + text);
		lastSpoken = text;
		speaking = true;
	}

	public void stopSpeaking() {
		speaking = false;
	}

	public void destroy() {
		speaking = false;
	}

	public boolean isSpeaking() {
		return speaking;
	}
}
