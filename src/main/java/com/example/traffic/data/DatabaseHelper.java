/*
 * Wraps a SQLite open helper for the bus.db database at version 1 and offers insert, raw query and
 * table creation. Insert opens a writable database, inserts and closes it on every call. Query
 * leaves the database open because the returned cursor still reads from it.
 */
package com.example.traffic.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseHelper {
	private DatabaseOpenHelper openHelper;

	public DatabaseHelper(Context context) {
		openHelper = new DatabaseOpenHelper(this, context, "bus.db", null, 1);
	}

	public long insert(String table, ContentValues values) {
		// 得到一个可写的数据库
		SQLiteDatabase db = openHelper.getWritableDatabase();
		// 向表中插入数据
		long rowId = db.insert(table, null, values);
		// 关闭SQLiteDatabase对象
		db.close();

		// The new row id, or -1 when SQLiteDatabase.insert fails.
		return rowId;
	}

	public Cursor query(String sql, String[] selectionArgs) {
		// 得到一个可读的数据库
		SQLiteDatabase db = openHelper.getReadableDatabase();
		// 查询获得游标
		Cursor cursor = db.rawQuery(sql, selectionArgs);
		// The caller owns the cursor and must close it, as UserDao does.
		return cursor;
	}

	public void createTable(String tableName) {
		// 创建表
		SQLiteDatabase db = openHelper.getReadableDatabase();
		// Tables made this way have an autoincrement _id and a non-null name column; "if not
		// exists" makes repeat calls harmless.
		db.execSQL("create table if not exists " + tableName
				+ "(_id integer primary key autoincrement,name text not null)");
	}

	/**
	 * columns is appended directly after the table name, so it must hold the parenthesized column
	 * list.
	 */
	public void createTable(String tableName, String columns) {
		SQLiteDatabase db = openHelper.getReadableDatabase();
		db.execSQL("create table if not exists " + tableName + columns);
	}
}
