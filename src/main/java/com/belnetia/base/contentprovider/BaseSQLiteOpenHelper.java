/*
 * Holds one process-wide SQLiteOpenHelper for the provider and builds its schema. On a new file it
 * creates all five tables and then the shake_view union view. On a version change it lets each
 * table class upgrade itself and then rebuilds the view. getInstence hands out a cached instance,
 * and clear closes it and drops the cache so that the next getInstence can open a different file.
 */
package com.belnetia.base.contentprovider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BaseSQLiteOpenHelper extends SQLiteOpenHelper {
	private static final boolean DEBUG = false;
	private static final String TAG = "BaseQLiteOpenHelper";

	/**
	 * Created lazily under the class lock in getInstence and reset to null by clear.
	 */
	private static BaseSQLiteOpenHelper mInstence = null;
	/**
	 * Used whenever getInstence is given a null or empty name.
	 */
	private static String DATABASE_NAME = "belnetia_zzb_shake.db";
	/**
	 * Raising this runs onUpgrade on existing files with the old and new numbers.
	 */
	private static final int DATABASE_VERSION = 3;

	public static final String SHAKE_VIEW = "shake_view";
	

	private BaseSQLiteOpenHelper(Context context, String name) {
		super(context, name, null, DATABASE_VERSION);
	}

	public synchronized static BaseSQLiteOpenHelper getInstence(
			Context context, String name) {
		// The name matters only when no instance is cached; later calls get the cached helper with
		// its original file.
		if (name == null || name.length() == 0) {
			name = DATABASE_NAME;
		}
		if (mInstence == null) {
			mInstence = new BaseSQLiteOpenHelper(context, name);
		}
		return mInstence;
	}

	/**
	 * Closes the open database and empties the cache; the next getInstence builds a fresh helper.
	 */
	public void clear() {
		this.close();
		mInstence = null;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
		createShakeView(db);
	}

	private void createShakeView(SQLiteDatabase db) {
		StringBuilder sb = new StringBuilder();
		// Dropping first lets the same method run on upgrade, when the view already exists.
		sb.append("DROP VIEW IF EXISTS ");
		sb.append(BaseSQLiteOpenHelper.SHAKE_VIEW);
		sb.append(";");

		db.execSQL(sb.toString());
		sb = new StringBuilder();
		sb.append("create view ");
		sb.append(BaseSQLiteOpenHelper.SHAKE_VIEW);
		sb.append(" as ");
		// Every branch lists the same columns in the same order and fills the ones its table lacks
		// with null, because UNION pairs columns by position; shakedata's send_time is exposed as
		// local_time.
		sb.append("select _id,body,send_time as local_time,status,syncid,synced,tels,time,type, null as colorid, null as contact, null as contact_type, null as ctime, null as cus_name, null as detail, null as link, null as remind, null as repeat, null as sid, null as stime, null as time_zone, null as title, null as calendar_id, null as creater, null as executor, null as task_status, null as tid from ");
		sb.append(ShakeDataTable.TABLE_NAME);
		// UNION rather than UNION ALL also removes rows that are identical in every column; each
		// table numbers its own _id, so the same _id can appear once per table.
		sb.append(" union ");
		sb.append(" select _id, null as body,local_time,status, null as syncid,synced, null as tels,time,type,colorid,contact,contact_type,ctime,cus_name,detail,link,remind,repeat,sid,stime,time_zone,title,calendar_id, null as creater, null as executor, null as task_status, null as tid from ");
		sb.append(ScheduleDataTable.TABLE_NAME);
		sb.append(" union ");
		sb.append(" select _id, null as body,local_time,status, null as syncid,synced, null as tels,time,type,colorid, null as contact, null as contact_type,ctime,cus_name,detail,link,remind,repeat, null as sid,stime,time_zone,title,calendar_id,creater,executor,task_status,tid from ");
		sb.append(TaskDataTable.TABLE_NAME);
		db.execSQL(sb.toString());
	}

	private void createTables(SQLiteDatabase db) {
		SmsQueueTable.onCreate(db);
		ShakeDataTable.onCreate(db);
		TaskDataTable.onCreate(db);
		ScheduleDataTable.onCreate(db);
		BusinessCardTable.onCreate(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		upgradeTables(db, oldVersion, newVersion);
		// Runs after the table upgrades because the view reads their columns.
		createShakeView(db);
	}

	private void upgradeTables(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		SmsQueueTable.onUpgrade(db, oldVersion, newVersion);
		ShakeDataTable.onUpgrade(db, oldVersion, newVersion);
		TaskDataTable.onUpgrade(db, oldVersion, newVersion);
		ScheduleDataTable.onUpgrade(db, oldVersion, newVersion);
		BusinessCardTable.onUpgrade(db, oldVersion, newVersion);
	}

}
