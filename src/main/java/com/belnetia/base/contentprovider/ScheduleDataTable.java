/*
 * Defines the scheduledata table: name, column names, sync, status and type codes, and the create
 * statement. The helper runs it on a fresh database and on an upgrade from 1 to 2. Its rows also
 * appear in shake_view next to shakedata and task rows, with all columns except cus_id carried
 * over.
 */
package com.belnetia.base.contentprovider;

import android.database.sqlite.SQLiteDatabase;

public class ScheduleDataTable {
	private static final boolean DEBUG = false;
	private static final String TAG = "ScheduleDataTable";

	/**
	 * synced starts at SYNCED_NEW through the column default and becomes SYNCED_COMPLETED once
	 * synced.
	 */
	public static final int SYNCED_NEW = 0;
	public static final int SYNCED_COMPLETED = 1;
	/**
	 * Equals the type column's default of 1, so rows inserted without a type count as schedules;
	 * shakedata defaults to 0, which tells the two apart in shake_view.
	 */
	public static final int TYPE_SCHEDULE = 1;
	public static final int STATUS_NEW = 0;
	public static final int STATUS_QUIT = 1;
	public static final int STATUS_HANDLE = 2;
	public static final int STATUS_HANDLING = 3;
	public static final int STATUS_COMPLETE = 4;
	public static final int STATUS_CANCEL = 5;
	public static final String TABLE_NAME = "scheduledata";

	public interface Columns {
		public static final String _ID = "_id";
		public static final String SID = "sid";
		public static final String CUS_NAME = "cus_name";
		public static final String CUS_ID = "cus_id";
		public static final String TITLE = "title";
		public static final String STIME = "stime";
		public static final String CTIME = "ctime";
		public static final String REMIND = "remind";
		public static final String REPEAT = "repeat";
		public static final String LINK = "link";
		public static final String DETAIL = "detail";
		public static final String CONTACT = "contact";
		public static final String CONTACT_TYPE = "contact_type";
		public static final String TIME = "time";
		public static final String TIME_ZONE = "time_zone";
		public static final String LOCAL_TIME = "local_time";
		public static final String COLORID = "colorid";
		public static final String SYNCED = "synced";
		public static final String STATUS = "status";
		public static final String TYPE = "type";
		public static final String CALENDAR_ID = "calendar_id";
	}

	/**
	 * Without IF NOT EXISTS this fails if the table already exists. Because sid is UNIQUE ON
	 * CONFLICT REPLACE, inserting a schedule with a known sid replaces the row and gives it a new
	 * _id.
	 */
	private static final String DATABASE_CREATE = "create table "
			+ TABLE_NAME
			+ "("
			+ Columns._ID
			+ " integer primary key autoincrement, "
			+ Columns.SID
			+ " text UNIQUE ON CONFLICT REPLACE, "
			+ Columns.CUS_NAME
			+ " text , "
			+ Columns.CUS_ID
			+ " text , "
			+ Columns.TITLE
			+ " text , "
			+ Columns.STIME
			+ " integer , "
			+ Columns.CTIME
			+ " integer , "
			+ Columns.REMIND
			+ " integer , "
			+ Columns.REPEAT
			+ " text , "
			+ Columns.LINK
			+ " text , "
			+ Columns.DETAIL
			+ " text , "
			+ Columns.CONTACT
			+ " text , "
			+ Columns.CONTACT_TYPE
			+ " integer , "
			+ Columns.TIME_ZONE
			+ " text , "
			+ Columns.TIME
			+ " integer , "
			+ Columns.LOCAL_TIME
			+ " integer , "
			+ Columns.COLORID
			+ " integer , "
			+ Columns.SYNCED
			+ " integer default 0, "
			+ Columns.STATUS
			+ " integer default 0, "
			+ Columns.CALENDAR_ID 
			+ " integer , "
			+ Columns.TYPE
			+ " integer default 1);";

	public static synchronized void onCreate(SQLiteDatabase db) {
		db.execSQL(DATABASE_CREATE);
	}

	public static void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		// Only the exact pair 1 to 2 creates the table; other version pairs leave it untouched.
		if (oldVersion == 1 && newVersion == 2) {
			onCreate(db);
		}
	}

}
