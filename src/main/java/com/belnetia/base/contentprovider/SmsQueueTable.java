/*
 * Defines the smsqueue table of outgoing messages (number, body, syncid) with an error state,
 * together with the statement that creates it on a fresh database. Nothing is unique besides _id,
 * so the same message inserted twice becomes two rows.
 */
package com.belnetia.base.contentprovider;

import android.database.sqlite.SQLiteDatabase;

public class SmsQueueTable {
	private static final boolean DEBUG = false;
	private static final String TAG = "SmsQueueTable";

	/**
	 * The error column defaults to -1, so every new row starts as ERROR_NO until it is set to a
	 * temporary (0) or final (1) error.
	 */
	public static final int ERROR_NO = -1;
	public static final int ERROR_TEMP = 0;
	public static final int ERROR_FINAL = 1;
	public static final String TABLE_NAME = "smsqueue";

	public interface Columns {
		public static final String _ID = "_id";
		public static final String TEL = "tel";
		public static final String BODY = "body";
		public static final String SYNC_ID = "syncid";
		public static final String ERROR = "error";
	}

	private static final String DATABASE_CREATE = "create table " + TABLE_NAME
			+ "(" + Columns._ID + " integer primary key autoincrement, "
			+ Columns.TEL + " text , " + Columns.BODY + " text , "
			+ Columns.SYNC_ID + " text , " + Columns.ERROR
			+ " integer default -1" + ");";

	public static synchronized void onCreate(SQLiteDatabase db) {
		db.execSQL(DATABASE_CREATE);
	}

	/**
	 * No steps for any version pair, so the table keeps its original columns.
	 */
	public static void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
	}

}
