/*
 * Shows a short toast when the field it listens to loses focus while empty; gaining focus, or
 * leaving with any text, shows nothing.
 */
package com.example.traffic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Warns when the username field is left empty.
 */
class LoginFocusListener implements View.OnFocusChangeListener {
	final LoginActivity activity;

	LoginFocusListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// The cast means this listener only works on an EditText.
		if (!hasFocus && ((EditText) view).getText().length() == 0) {
			Toast.makeText(this.activity, "用户名不能为空", Toast.LENGTH_SHORT).show();
		}
	}
}
