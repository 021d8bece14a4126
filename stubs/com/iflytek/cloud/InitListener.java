// Stand-in for the iFlytek speech SDK: told the engine's init code (0 = success).
package com.iflytek.cloud;

public interface InitListener {
	void onInit(int code);
}
