/*
 * Defines the businesscard table: its name, the column names callers use in ContentValues and
 * projections, the status codes a card moves through, and the create statement. The helper runs
 * that statement on a fresh database and again on an upgrade from version 2 to 3.
 */
package com.belnetia.base.contentprovider;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class BusinessCardTable {
	private static final boolean DEBUG = true;
	private static final String TAG = "BusinessCardTable";

	public static final String TABLE_NAME = "businesscard";
	
    /**
     * Stored in the status column; the inline comments trace a card through upload (0-2), parsing
     * (3-4), fetching card info (5-6), uploading reviewed data (7-8), ready to add a contact,
     * schedule or task (9), and added under the company (10) or personal (11).
     */
    public static final int START_UPLOAD = 0;//开始上传
	public static final int START_UPLOAD_FAIL = 1;//上传失败
	public static final int UPLOAD_SUCCESS = 2;//上传成功，还没解析
	public static final int PARSE_FIAL = 3;//解析失败
    public static final int PARSE_SUCCESS = 4;//解析成功，还没获取数据
    public static final int START_GET_INFO_FAIL = 5;//获取名片信息失败
    public static final int START_GET_INFO =6 ;//开始获取数据
    public static final int START_UPLOAD_INFO= 7;//开始上传已审核数据
    public static final int START_UPLOAD_INFO_FAIL = 8;//已审核数据上传失败
    public static final int READY = 9;//可以添加联系人、日程或任务
    public static final int COMPANY_CUS = 10;//已经添加到公司
    public static final int PERSONAL_CUS = 11;//已经添加到个人
	public interface Columns {
		public static final String _ID = "_id";
		public static final String ADDRESS = "address";
		public static final String AUDIT = "audit";
		public static final String CARDUUID = "carduuid";
		public static final String CNAME = "cname";
		public static final String CREATE_TIME = "createtime";
		public static final String DUTY = "duty";
		public static final String EMAIL = "email";
		public static final String FAX = "fax";
		public static final String FIELDS = "fields";
		public static final String FLAG = "flag";
		public static final String LOGO = "logo";
		public static final String MOBILE1 = "mobile1";
		public static final String MOBILE2 = "mobile2";
		public static final String NAME = "name";
		public static final String TEL1 = "tel1";
		public static final String TEL2 = "tel2";
		public static final String UPDATE_TIME = "updatetime";
		public static final String WEBSITE = "website";
		public static final String STATUS = "status";
		public static final String LOCAL_CTIME = "localctime";
		public static final String CUID = "cuid";
	}

	/**
	 * IF NOT EXISTS lets the statement run harmlessly when the table already exists. Because
	 * carduuid is UNIQUE ON CONFLICT REPLACE, inserting a card with an existing carduuid deletes
	 * the old row and adds a new one with a new _id.
	 */
	private static final String DATABASE_CREATE = "create table IF NOT EXISTS " + TABLE_NAME
					+ "(" + Columns._ID + " integer primary key autoincrement, "
					+ Columns.ADDRESS + " text , " + Columns.AUDIT
					+ " text , " + Columns.CARDUUID + " text UNIQUE ON CONFLICT REPLACE , "
					+ Columns.CNAME+ " text , " + Columns.CREATE_TIME
					+ " integer , " + Columns.DUTY + " text , "
					+ Columns.EMAIL + " text , " + Columns.FAX
					+ " text , " + Columns.FIELDS + " text , "
					+ Columns.FLAG + " text , " + Columns.LOGO
					+ " text , " + Columns.MOBILE1 + " text , "
					+ Columns.MOBILE2 + " text , " + Columns.NAME
					+ " text , " + Columns.TEL1 + " text , "
					+ Columns.TEL2 + " text , " + Columns.UPDATE_TIME
					+ " integer , " + Columns.WEBSITE + " text , "
					+ Columns.STATUS + " integer , " + Columns.LOCAL_CTIME
					+ " integer , "
					+ Columns.CUID + " text );";

	public static synchronized void onCreate(SQLiteDatabase db) {
		// DEBUG is true here, so every creation is logged.
		if(DEBUG)
		Log.d(TAG,"crate "+TABLE_NAME+" table .");
		db.execSQL(DATABASE_CREATE);
	}

	public static void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		// Only the exact pair 2 to 3 runs the create statement; any other pair, such as 1 to 3,
		// leaves the table as it is.
		if (oldVersion == 2 && newVersion == 3) {
			onCreate(db);
		}
	}

}
