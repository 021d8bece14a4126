/*
 * Checks a login by querying the user table for a row matching both username and password, passed
 * as bound arguments.
 */
package com.example.traffic.data;

import android.database.Cursor;

import com.example.traffic.TApplication;

public class UserDao {
	public static boolean checkUser(String username, String password) {
		String sql = "select * from user where username=? and password=?";
		String[] selectionArgs = new String[] { username, password };
		// 执行SQL语句
		Cursor cursor = TApplication.dbHelper.query(sql, selectionArgs);
		// True when at least one row matches; the cursor is closed before returning.
		boolean found = cursor.moveToNext();
		cursor.close();
		return found;
	}
}
