// Stand-in for the iFlytek speech SDK setup: there is no service to set up, so it does nothing.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
	public static SpeechUtility createUtility(Context context, String params) {
		return new SpeechUtility();
	}
}
