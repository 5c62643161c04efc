/*
 * Defines the shakedata table of SMS-type entries (recipients, body, send time) with sync and
 * status flags, together with the statement that creates it on a fresh database. The table feeds
 * shake_view, where send_time appears as local_time and type defaults to TYPE_SMS.
 */
package com.belnetia.base.contentprovider;

import android.database.sqlite.SQLiteDatabase;

public class ShakeDataTable {
	private static final boolean DEBUG = false;
	private static final String TAG = "ShakeDataTable";

	/**
	 * The synced and status values share the numbering used in ScheduleDataTable.
	 */
	public static final int SYNCED_NEW = 0;
	public static final int SYNCED_COMPLETED = 1;
	public static final int TYPE_SMS = 0;
	public static final int STATUS_NEW = 0;
	public static final int STATUS_QUIT = 1;
	public static final int STATUS_HANDLE = 2;
	public static final int STATUS_HANDLING = 3;
	public static final int STATUS_COMPLETE = 4;
	public static final int STATUS_CANCEL = 5;
	public static final String TABLE_NAME = "shakedata";

	public interface Columns {
		public static final String _ID = "_id";
		public static final String SYNC_ID = "syncid";
		public static final String TELS = "tels";
		public static final String BODY = "body";
		public static final String TIME = "time";
		public static final String SEND_TIME = "send_time";
		public static final String SYNCED = "synced";
		public static final String STATUS = "status";
		public static final String TYPE = "type";
	}

	/**
	 * Unlike scheduledata's REPLACE, syncid is UNIQUE ON CONFLICT IGNORE: an insert with a known
	 * syncid is dropped, the existing row is kept, and no new row is added.
	 */
	private static final String DATABASE_CREATE = "create table " + TABLE_NAME
			+ "(" + Columns._ID + " integer primary key autoincrement, "
			+ Columns.SYNC_ID
			+ " text UNIQUE ON CONFLICT IGNORE, " + Columns.TELS + " text , "
			+ Columns.BODY + " text , " + Columns.TIME + " integer , "
			+ Columns.SEND_TIME + " integer , " + Columns.SYNCED
			+ " integer default 0, " + Columns.STATUS
			+ " integer default 0, " + Columns.TYPE
			+ " integer default 0" + ");";

	public static synchronized void onCreate(SQLiteDatabase db) {
		db.execSQL(DATABASE_CREATE);
	}

	/**
	 * No steps for any version pair, so this table keeps its first shape across upgrades.
	 */
	public static void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
	}

}
