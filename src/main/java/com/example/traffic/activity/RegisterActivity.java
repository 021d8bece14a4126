/*
 * Reads the username and password fields when the register button is tapped, rejects an empty one
 * with a toast, else inserts both into table user through TApplication.dbHelper and closes the
 * screen.
 */
package com.example.traffic.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.traffic.R;
import com.example.traffic.TApplication;

/**
 * Adds a row to table user, which LoginActivity then accepts.
 */
public class RegisterActivity extends Activity {

	private EditText usernameField;
	private EditText passwordField;

	public void doClick(View view) {
		String username = this.usernameField.getText().toString();
		String password = this.passwordField.getText().toString();
		// Only zero length is rejected, so a field of spaces passes; AccountTest shows an empty
		// password leaves the user count at 0.
		if (username.length() == 0 || password.length() == 0) {
			Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
		} else {
			ContentValues values = new ContentValues();
			values.put("username", username);
			values.put("password", password);
			TApplication.dbHelper.insert("user", values);
			Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
			// Finishing returns to the screen that opened this one, which in AccountTest is the
			// login screen.
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		this.usernameField = (EditText) findViewById(R.id.et_username);
		this.passwordField = (EditText) findViewById(R.id.et_password);
	}
}
