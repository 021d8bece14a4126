/*
 * SQLiteOpenHelper for DatabaseHelper. onCreate makes no tables, so tables come from
 * DatabaseHelper.createTable, and onUpgrade drops the city table and then calls onCreate.
 */
package com.example.traffic.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class DatabaseOpenHelper extends SQLiteOpenHelper {
	final DatabaseHelper owner;

	public DatabaseOpenHelper(DatabaseHelper owner, Context context,
			String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		this.owner = owner;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("drop table city");
		Log.i("TAG", "table drop");
		// Since onCreate is empty, no city table exists after an upgrade until createTable runs
		// again.
		onCreate(db);
	}

}
