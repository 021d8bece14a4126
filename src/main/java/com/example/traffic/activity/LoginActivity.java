/*
 * Login form. It rejects an empty username or password, checks the pair with UserDao.checkUser,
 * and on a match stores the username in TApplication.username and finishes, which returns to the
 * calling screen. The register link opens RegisterActivity.
 */
package com.example.traffic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.traffic.R;
import com.example.traffic.TApplication;
import com.example.traffic.data.UserDao;

public class LoginActivity extends Activity {
	
	private EditText usernameField;
	private EditText passwordField;
	
	private void setupFocusListener(){
		this.usernameField.setOnFocusChangeListener(new LoginFocusListener(this));
	}
	
	private void bindViews(){
		this.usernameField=(EditText)findViewById(R.id.et_username);
		this.passwordField=(EditText)findViewById(R.id.et_password);
	}
	
	public void doClick(View view){
		switch(view.getId()){
		case R.id.tv_register:
			Intent intent=new Intent(this,RegisterActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_login:
			String username=this.usernameField.getText().toString();
			String password=this.passwordField.getText().toString();
			// True when either field has zero length. getText().toString() does not return null,
			// so in practice only the length checks decide the result.
			boolean isEmpty=(password==null || password.length()==0) | (username==null || username.length()==0);
			if(isEmpty){
				Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
			}else{
				boolean isMember=UserDao.checkUser(username, password);
				if(isMember){
					Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
					TApplication.username=username;
					// finish closes this screen. BusActivity's onStart then shows the new
					// username.
					this.finish();
				}else{
					Toast.makeText(this, "用户名或密码错误", Toast.LENGTH_SHORT).show();
				}
			}
			// The password is cleared after every attempt, whether it succeeded, failed, or was
			// rejected as empty.
			this.passwordField.setText("");
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// bindViews must run before setupFocusListener, which attaches the listener to
		// usernameField.
		this.bindViews();
		this.setupFocusListener();
	}

}
