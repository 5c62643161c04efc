/*
 * Defines the SQLite schema for the taskdata table. It holds the column-name constants, the
 * integer codes stored in the synced, type and status-style columns, and the statement that
 * creates the table. onUpgrade creates the same table again for a version 1 to 2 upgrade. onCreate
 * repeats the column names as string literals, so renaming a constant in Columns also needs the
 * same change in the SQL.
 */
package com.belnetia.base.contentprovider;

import android.database.sqlite.SQLiteDatabase;

/**
 * Constructs and upgrades the task data table.
 */
public class TaskDataTable {
    public static final String TABLE_NAME = "taskdata";
	 /**
	  * Names of the table's columns; interface fields are implicitly public static final, so the
	  * missing modifiers change nothing.
	  */
	 public interface Columns {		
		 final String _ID = "_id";

		 final String TID = "tid";// 流水号
		final String TASK_STATUS = "task_status";//状态
		final String CUS_NAME = "cus_name";//客户名称
		final String CUS_ID = "cus_id";//客户ID
		final String TITLE = "title";//标题
		final String STIME = "stime";//开始时间
		final String CTIME = "ctime";//结束时间
		final String REMIND = "remind";//提醒 
		final String REPEAT = "repeat";//重复
		final String LINK = "link";//联系人
		final String DETAIL = "detail";//备注
		final String CREATER = "creater";
		final String EXECUTOR = "executor";
		final String TIME_ZONE = "time_zone";
		final String TIME = "time";//最后更新时间
		final String LOCAL_TIME = "local_time";
		final String COLORID = "colorid";
		
		final String SYNCED = "synced";//0 未同步 1已同步 
		final String STATUS = "status";
		final String CALENDAR_ID = "calendar_id";
		final String TYPE = "type";//类型 2任务 
		 
	}

	/**
	 * Values of the synced column; a row inserted without synced gets 0, which equals SYNCED_NEW,
	 * through the column default.
	 */
	public static final int SYNCED_NEW = 0;//0未同步
	public static final int SYNCED_COMPLETED = 1;//1已同步

	public static final int TYPE_TASK = 2;//类型 2任务
	 /**
	  * Six numbered states, 0 to 5. The table has two integer status-like columns, and only status
	  * has a default (0, equal to STATUS_NEW).
	  */
	 public static final int STATUS_NEW = 0;
	 public static final int STATUS_QUIT = 1;
	 public static final int STATUS_HANDLE = 2;
	 public static final int STATUS_HANDLING = 3;
	 public static final int STATUS_COMPLETE = 4;
	 public static final int STATUS_CANCEL = 5;
	 
    /**
     * Creates the underlying database table.
     */
    public static synchronized void onCreate(SQLiteDatabase db) {
        // tid is UNIQUE ON CONFLICT REPLACE, so inserting a tid that already exists deletes the
        // old row and inserts the new one with a fresh _id instead of failing. type defaults to 2,
        // which matches TYPE_TASK.
        db.execSQL("create table taskdata"
                + "(_id integer primary key autoincrement, "
                + "tid text UNIQUE ON CONFLICT REPLACE, "
                + "task_status integer , "
                + "cus_name text , " 
                + "cus_id text , " 
                + "title text , " 
                + "stime integer , " 
                + "ctime integer , " 
                + "remind integer , " 
                + "repeat text , " 
                + "link text , " 
                + "detail text , " 
                + "creater text , " 
                + "executor text , " 
                + "time_zone text , " 
                + "time integer , " 
                + "local_time integer , " 
                + "colorid integer , " 
                + "synced integer default 0, " 
                + "status integer default 0, " 
                + "calendar_id integer , " 
                + "type integer default 2" 
        		+ ");");
    }

    public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the exact pair 1 to 2 does anything; for example, 1 to 3 leaves the schema
        // unchanged. The create statement has no IF NOT EXISTS, so this assumes a version 1
        // database has no taskdata table yet.
        if (oldVersion == 1 && newVersion == 2) {onCreate(db);}
    }
    private static final boolean DEBUG = false;
    private static final String TAG = "TaskDataTable";
}
