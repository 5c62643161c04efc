/*
 * Keeps a per-account SQLite database of call-related contact data and answers lookups by phone
 * number and by ids. One Contact table holds merged CTI, contact and customer fields per row. A
 * User table holds a stamp row per owner, and a Record table holds per-number call counts and
 * times. getInstance builds the one helper, named from the UserInfo preferences, and onOpen
 * creates an InsertHelper per table, so the insert methods depend on the database having been
 * opened first. Bulk contact loading goes createContactInserter, then contactsInsertPrepare, then
 * bind with the static index fields, then contactsInsert.
 */
package com.pelsazo.ds.activity.cti;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.pelsazo.ds.activity.Bean.CTI;
import com.pelsazo.ds.activity.Bean.Contact;
import com.pelsazo.ds.activity.Bean.Customer;
import com.pelsazo.ds.activity.Bean.Record;
import com.pelsazo.ds.activity.Bean.User;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 数据库帮助类
 * 根据电话号码获取联系人信息
 */
public class LDTDatabaseHelper extends SQLiteOpenHelper {
	private static final String TAG = "LDTDatabaseHelper";

	// 存储登录下来的CTI信息
	public interface ContactColumns {
		/**
		 * Column names of the single Contact table; the CTI, contact and customer getters all read
		 * this one table, each through its own projection array.
		 */
		static final String CTI_ID = "cti_id";
		static final String CU_ID = "cu_id";
		static final String CON_ID = "con_id";
		static final String PHONE_NUM = "tel";
		static final String CU_NAME = "cu_name";
		static final String NAME = "name";
		static final String APPELLATION = "applellation";
		static final String PRESIDE = "preside";
		static final String CUSTOMER_TYPE = "type";
		static final String CONTACT_DEPARTMENT = "department";
		static final String OWNER = "owner";
		static final String ID = "id";
	}

	// CTI联系人数据表
	private static final String CONTACT_TABLE = "Contact";

	public interface RecordColumns {
		/**
		 * Column names of the Record table; number is the key that recordUpdate(Record) and
		 * getRecordInfoByNumber match on.
		 */
		static final String PHONE_NUM = "number";
		static final String COUNT = "count";
		static final String TIME = "time";
		static final String ID = "id";
	}

	/**
	 * 通话记录数据表
	 */
	private static final String RECORD_TABLE = "Record";

	/*
	 * 更新联系人数据库时间戳和所属用户信息
	 */
	public interface UserColumns {
		/**
		 * Column names of the User table; owner is the key the user lookups and userUpdate(User)
		 * match on, and it is indexed.
		 */
		static final String LSSTAMP = "lsstemp";
		static final String TIME = "time";
		static final String ID = "id";
		static final String OWNER = "owner";
		static final String SIZE = "size";
	}

	/**
	 * 用户信息数据表
	 */
	private static final String USER_TABLE = "User";

	/**
	 * Bind positions in the Contact InsertHelper, filled only by initInsertIndex through
	 * createContactInserter; until then each stays 0. Being static, they are shared by every
	 * helper instance.
	 */
	public static int insertCTIIdIndex;
	public static int insertCUIdIndex;
	public static int insertCONIdIndex;
	public static int insertPhoneNumIndex;
	public static int insertCUNameIndex;
	public static int insertNameIndex;
	public static int insertAppellationIndex;
	public static int insertPresideIndex;
	public static int insertTypeIndex;
	public static int insertDepartmentIndex;
	public static int insertOwnerIndex;

	/**
	 * Any change here sends existing databases through onUpgrade, which drops and recreates all
	 * three tables, so stored rows are lost.
	 */
	private static final int DATABASE_VERSION = 3;

	/**
	 * Default value only; getCurrentDBName overwrites it before the singleton's superclass
	 * constructor receives the name.
	 */
	private static String DATABASE_NAME = "contact.db";

	private Context mContext = null;

	/**
	 * Created in onOpen, so they stay null until getReadableDatabase or getWritableDatabase has
	 * opened the file once; clear() closes all three.
	 */
	private DatabaseUtils.InsertHelper mContactInserter;
	private DatabaseUtils.InsertHelper mUserInserter;
	private DatabaseUtils.InsertHelper mRecordInserter;
	private HashMap<String, Integer> mColumnIndexMap;
	private HashMap<String, String> mContactInfoCache;
	/**
	 * The one helper handed out by getInstance; clear() resets it to null so the next getInstance
	 * reads the name from preferences again.
	 */
	private static LDTDatabaseHelper sSingleton = null;

	/**
	 * 联系人表字段索引
	 */
	private static final int CTI_ID_INDEX = 0;
	/**
	 * Positions within the projection arrays, not within the table: CTI_* follow CTI_COLUMNS and
	 * CONTACT_* follow CONTACT_COLUMNS, so con_id is 2 in the first and 0 in the second.
	 * Reordering an array means changing these.
	 */
	private static final int CTI_CU_ID_INDEX = 1;
	private static final int CTI_CON_ID_INDEX = 2;
	private static final int CTI_PHONE_NUM_INDEX = 3;
	private static final int CONTACT_NAME_INDEX = 1;
	private static final int CONTACT_APPELLATION_INDEX = 2;
	private static final int CONTACT_DEPARTMENT_INDEX = 3;
	private static final int CONTACT_PRESIDE_INDEX = 4;
	private static final int CONTACT_CON_ID_INDEX = 0;

	/**
	 * 客户表列索引
	 */
	private static final int CUSTOMER_CU_ID_INDEX = 0;
	/**
	 * Positions in CUSTOMER_COLUMNS: cu_id 0, cu_name 1, type 2.
	 */
	private static final int CUSTOMER_CU_NAME_INDEX = 1;
	private static final int CUSTOMER_TYPE_INDEX = 2;
	/**
	 * 用户信息表列索引
	 */
	private static final int USER_LSSTAMP_INDEX = 0;
	/**
	 * Positions in USER_COLUMNS, whose order lsstemp, owner, size, time differs from the column
	 * order in createUserTable.
	 */
	private static final int USER_OWNER_INDEX = 1;
	private static final int USER_SIZE_INDEX = 2;
	private static final int USER_TIME_INDEX = 3;
	/**
	 * 通话记录数据表列索引
	 */
	private static final int RECORD_PHONE_NUM_INDEX = 0;
	/**
	 * Positions in RECORD_COLUMNS: number 0, count 1, time 2.
	 */
	private static final int RECORD_COUNT_INDEX = 1;
	private static final int RECORD_TIME_INDEX = 2;

	/**
	 * 联系人数据表列
	 */
	private static final String[] CTI_COLUMNS = { ContactColumns.CTI_ID,
			ContactColumns.CU_ID, ContactColumns.CON_ID,
			ContactColumns.PHONE_NUM };

	/**
	 * 联系人数据表列
	 */
	private static final String[] CONTACT_COLUMNS = { ContactColumns.CON_ID,
			ContactColumns.NAME, ContactColumns.APPELLATION,
			ContactColumns.CONTACT_DEPARTMENT, ContactColumns.PRESIDE };

	/**
	 * 客户信息数据表列
	 * 
	 */
	private static final String[] CUSTOMER_COLUMNS = { ContactColumns.CU_ID,
			ContactColumns.CU_NAME, ContactColumns.CUSTOMER_TYPE };

	/**
	 * 用户信息数据表列
	 * 
	 */
	private static final String[] USER_COLUMNS = { UserColumns.LSSTAMP,
			UserColumns.OWNER, UserColumns.SIZE, UserColumns.TIME };

	/**
	 * 通话记录数据表列
	 * 
	 */
	private static final String[] RECORD_COLUMNS = { RecordColumns.PHONE_NUM,
			RecordColumns.COUNT, RecordColumns.TIME };

	/**
	 * Concatenates the ccn and part strings from the private UserInfo preferences. For example, A1
	 * and 02 give A102, so each combination gets its own database file. The result is also stored
	 * in the static DATABASE_NAME.
	 */
	private static String getCurrentDBName(Context ctx) {
		// 数据库名由 ccn 与 part 拼接而成
		SharedPreferences sp = ctx.getSharedPreferences("UserInfo",
				Context.MODE_PRIVATE);
		DATABASE_NAME = sp.getString("ccn", null) + sp.getString("part", null);
		Log.d(TAG, "DATABASE_NAME " + DATABASE_NAME);
		return DATABASE_NAME;
	}

	/**
	 * Changes only the static field; a helper already built keeps the name given to its
	 * superclass, and getCurrentDBName overwrites the field on the next private construction.
	 */
	public void setDBName(String dbname) {
		DATABASE_NAME = dbname;
	}

	/**
	 * Closes the three inserters and the singleton's database, then drops the singleton so a later
	 * getInstance builds a new helper. It dereferences sSingleton and the inserters directly, so
	 * getInstance must have run and a database must have been opened.
	 */
	public void clear() {
		mContactInserter.close();
		mUserInserter.close();
		mRecordInserter.close();
		sSingleton.close();
		sSingleton = null;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		bootstrapDB(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops rather than migrates: every version change discards contacts, users and records
		// before onCreate rebuilds empty tables.
		db.execSQL("DROP TABLE IF EXISTS " + CONTACT_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + USER_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + RECORD_TABLE);
		Log.d(TAG, "======Upgrade========");
		onCreate(db);
	}

	private void bootstrapDB(SQLiteDatabase db) {
		// create tables
		createContactTable(db);
		createUserTable(db);
		createRecordTable(db);
	}

	private void createRecordTable(SQLiteDatabase db) {
		// count and time are TEXT, so comparing or sorting them follows string order, not numeric
		// order.
		db.execSQL("CREATE TABLE "
				+ RECORD_TABLE
				+ " ("
				+ RecordColumns.ID
				+ " INTEGER PRIMARY KEY,"
				+ RecordColumns.PHONE_NUM
				+ " TEXT,"
				+ RecordColumns.COUNT
				+ " TEXT,"
				+ RecordColumns.TIME
				+ " TEXT"
				+ ");"

		);
	}

	private void createUserTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE "
				+ USER_TABLE
				+ " ("
				+ UserColumns.ID
				+ " INTEGER PRIMARY KEY,"
				+ UserColumns.LSSTAMP
				+ " TEXT,"
				+ UserColumns.TIME
				+ " TEXT,"
				+ UserColumns.OWNER
				+ " TEXT,"
				+ UserColumns.SIZE
				+ " TEXT"
				+ ");"

		);
		// Serves the owner = ? lookups in isUserExist, getUserInfoByOwner and userUpdate(User).
		db.execSQL("CREATE INDEX " + "UserOwnerIndex" + " ON " + USER_TABLE
				+ " (" + UserColumns.OWNER + ");");
	}

	/**
	 * 创建联系人信息表（CTI、联系人、客户信息合并在一张表中）
	 * 
	 * @param db
	 */
	private void createContactTable(SQLiteDatabase db) {
		// id is the only key, so the schema allows two rows with the same cti_id or tel;
		// checkIfNeedInsert lets callers test a cti_id first. owner lets rows of several users
		// share the table, and getContactCount filters by it.
		db.execSQL("CREATE TABLE " + CONTACT_TABLE + " ("
				+ ContactColumns.ID + " INTEGER PRIMARY KEY,"
				+ ContactColumns.CTI_ID
				+ " INTEGER," + ContactColumns.PHONE_NUM + " TEXT,"
				+ ContactColumns.CU_ID + " INTEGER," + ContactColumns.CON_ID
				+ " INTEGER," +

				ContactColumns.CU_NAME + " TEXT," + ContactColumns.NAME
				+ " TEXT," + ContactColumns.APPELLATION + " TEXT,"
				+ ContactColumns.PRESIDE + " TEXT,"

				+ ContactColumns.CUSTOMER_TYPE + " TEXT,"
				+ ContactColumns.CONTACT_DEPARTMENT + " TEXT,"
				+ ContactColumns.OWNER + " TEXT" + ");"
				);
		// Composite index on tel then cti_id serves the tel = ? search in getCtiInfoByTel; a
		// search on cti_id alone cannot use it, since cti_id is not the leading column.
		db.execSQL("CREATE INDEX " + "InfoSearchIndex" + " ON "
				+ CONTACT_TABLE + " (" + ContactColumns.PHONE_NUM + ","
				+ ContactColumns.CTI_ID + ");");
	}

	/**
	 * Resolves each Contact column name to its InsertHelper bind position and publishes the result
	 * in the static fields for callers that pass them to bind().
	 */
	private void initInsertIndex() {
		insertCTIIdIndex = mContactInserter.getColumnIndex(ContactColumns.CTI_ID);
		insertCUIdIndex = mContactInserter.getColumnIndex(ContactColumns.CU_ID);
		insertCONIdIndex = mContactInserter
				.getColumnIndex(ContactColumns.CON_ID);
		insertPhoneNumIndex = mContactInserter
				.getColumnIndex(ContactColumns.PHONE_NUM);
		insertCUNameIndex = mContactInserter
				.getColumnIndex(ContactColumns.CU_NAME);
		insertNameIndex = mContactInserter.getColumnIndex(ContactColumns.NAME);
		insertAppellationIndex = mContactInserter
				.getColumnIndex(ContactColumns.APPELLATION);
		insertPresideIndex = mContactInserter
				.getColumnIndex(ContactColumns.PRESIDE);
		insertTypeIndex = mContactInserter
				.getColumnIndex(ContactColumns.CUSTOMER_TYPE);
		insertDepartmentIndex = mContactInserter
				.getColumnIndex(ContactColumns.CONTACT_DEPARTMENT);
		insertOwnerIndex = mContactInserter.getColumnIndex(ContactColumns.OWNER);
	}

	/**
	 * Binds into the statement opened by contactsInsertPrepare; the values are stored only when
	 * contactsInsert() executes it.
	 */
	public void bind(int index, int value) {
		mContactInserter.bind(index, value);
	}

	public void bind(int index, String value) {
		mContactInserter.bind(index, value);
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		// Runs on each open of the database, after onCreate or onUpgrade, so the inserters target
		// the current tables; it does not call initInsertIndex.
		mContactInserter = new DatabaseUtils.InsertHelper(db, CONTACT_TABLE);
		mUserInserter = new DatabaseUtils.InsertHelper(db, USER_TABLE);
		mRecordInserter = new DatabaseUtils.InsertHelper(db, RECORD_TABLE);
	}

	/**
	 * 插入联系人
	 * 
	 * @param values
	 * @return
	 */
	public long contactsInsert(ContentValues values) {

		// Single-row insert from a map of column names to values; returns the new row id, or -1
		// when InsertHelper reports a failure.
		return mContactInserter.insert(values);
	}

	public void contactsInsertPrepare() {
		// Starts the bind-then-execute sequence: call this, bind each column by its static index,
		// then call contactsInsert().
		mContactInserter.prepareForInsert();
	}

	public long contactsInsert() {

		// Executes the statement prepared by contactsInsertPrepare and returns the new row id.
		return mContactInserter.execute();
	}

	public void createContactInserter(SQLiteDatabase db) {
		// Replaces the inserter made in onOpen with one on the given database and recomputes the
		// static bind positions. Call it before passing those positions to bind().
		mContactInserter = new DatabaseUtils.InsertHelper(db, CONTACT_TABLE);
		initInsertIndex();
	}

	/**
	 * 替换联系人
	 * 
	 * @param values
	 * @return
	 */
	public long contactsReplace(ContentValues values) {

		// Uses INSERT OR REPLACE. Since id is the only unique column, a row is replaced only when
		// values carry an existing id; otherwise a new row is added.
		return mContactInserter.replace(values);

	}

	/**
	 * 联系人更新
	 * 
	 * @param values
	 * @return
	 */
	public int contactUpdate(ContentValues values, String column, String value) {
		SQLiteDatabase db = getWritableDatabase();

		// The column name is concatenated into the clause and only the value is bound, so column
		// must name a Contact column. Every matching row is changed, and the count is returned.
		String whereClause = column + " = ?";
		String[] whereArgs = new String[] { value };
		return db.update(CONTACT_TABLE, values, whereClause, whereArgs);
	}

	/**
	 * 获取数据库单例对象
	 * 
	 * @param context
	 * @return
	 */
	public static synchronized LDTDatabaseHelper getInstance(Context context) {

		// Synchronized so concurrent first calls build one helper; the context of the first call
		// fixes the database name until clear().
		if (sSingleton == null) {
			sSingleton = new LDTDatabaseHelper(context);
		}

		return sSingleton;
	}

	/**
	 * @param context
	 */
	private LDTDatabaseHelper(Context context) {

		// The name comes from preferences at construction, so switching to another name needs
		// clear() and a new getInstance.
		super(context, getCurrentDBName(context), null, DATABASE_VERSION);
		mContext = context;
	}

	/**
	 * @param context
	 * @param name
	 * @param factory
	 * @param version
	 */
	public LDTDatabaseHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		// Builds a helper outside the singleton with a caller-chosen name, factory and version;
		// mContext stays null on this path.
		super(context, name, factory, version);

	}

	/**
	 * 获取当前数据库联系人条数
	 * 
	 * @return
	 */
	public int getContactCount(String owner) {
		// Counts the rows of one owner by fetching only their ids and reading the cursor size.
		SQLiteDatabase db = this.getReadableDatabase();
		String[] columns = { "id" };
		String selection = "owner = ?";
		// Specify the where clause that will limit our results.

		String[] selectionArgs = { owner };

		Cursor cursor = db.query(CONTACT_TABLE, columns, selection,
				selectionArgs, null, null, null);
		int count = cursor.getCount();
		cursor.close();
		Log.d(TAG, "count ### " + count);
		return count;
	}

	/**
	 * 删除联系人
	 */
	public void deleteContact() {
		SQLiteDatabase db = this.getWritableDatabase();
		// A null where clause removes every row of the table, across all owners.
		db.delete(CONTACT_TABLE, null, null);
	}

	/**
	 * 根据CTI ID删除联系人
	 * 
	 * @param para
	 * @return
	 */
	public int deleteContactByID(String para) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		// Returns how many rows were removed, or 0 when no row has that cti_id.
		String selection = ContactColumns.CTI_ID + " = ?";
		// Specify the where clause that will limit our results.

		String[] selectionArgs = { para };

		return db.delete(CONTACT_TABLE, selection, selectionArgs);

	}

	/**
	 * 根据电话号码获取| CTI |信息
	 * 
	 * @param para
	 * @return
	 */
	public CTI getCtiInfoByTel(String para) {

		SQLiteDatabase db = this.getReadableDatabase();

		String selection = ContactColumns.PHONE_NUM + " = ?";
		// Specify the where clause that will limit our results.

		String[] selectionArgs = { para };

		Cursor cursor = null;
		// Limit 1 with no order, so when several rows share a number one unspecified row wins;
		// returns null when none match.
		cursor = db.query(CONTACT_TABLE, CTI_COLUMNS, selection, selectionArgs,
				null, null, null, "1");
		Log.d(TAG, "cursor count : " + String.valueOf(cursor.getCount()));

		CTI cti = null;
		// cti_id, cu_id and con_id are read with getInt, matching their INTEGER columns.
		if (cursor.moveToFirst()) {
			cti = new CTI();
			cti.cti_id = cursor.getInt(CTI_ID_INDEX);
			cti.cu_id = cursor.getInt(CTI_CU_ID_INDEX);
			cti.con_id = cursor.getInt(CTI_CON_ID_INDEX);
			cti.num = cursor.getString(CTI_PHONE_NUM_INDEX);
		}
		cursor.close();

		return cti;

	}

	/**
	 * 根据联系人ID获取其 | 基本信息
	 * 
	 * @param para
	 * @return
	 */
	public Contact getContactInfoByconID(String para) {

		SQLiteDatabase db = this.getReadableDatabase();

		String selection = ContactColumns.CON_ID + " = ?";
		// Specify the where clause that will limit our results.

		String[] selectionArgs = { para };

		Cursor cursor = db.query(CONTACT_TABLE, CONTACT_COLUMNS, selection,
				selectionArgs, null, null, null, "1");

		Contact contact = null;
		if (cursor.moveToFirst()) {
			contact = new Contact();
			contact.con_id = cursor.getInt(CONTACT_CON_ID_INDEX);
			contact.name = cursor.getString(CONTACT_NAME_INDEX);
			contact.appellation = cursor.getString(CONTACT_APPELLATION_INDEX);
			contact.department = cursor.getString(CONTACT_DEPARTMENT_INDEX);
			// The preside column fills the bean's headship field.
			contact.headship = cursor.getString(CONTACT_PRESIDE_INDEX);

		}
		cursor.close();

		return contact;

	}

	/**
	 * 根据客户ID获取其 | 基本信息
	 * 
	 * @param para
	 * @return
	 */
	public Customer getCustomerInfoBycuID(String para) {

		SQLiteDatabase db = this.getReadableDatabase();

		String selection = ContactColumns.CU_ID + " = ?";
		// Specify the where clause that will limit our results.

		String[] selectionArgs = { para };

		// Reads only the customer columns from the first row whose cu_id matches; the method
		// returns null when none do.
		Cursor cursor = db.query(CONTACT_TABLE, CUSTOMER_COLUMNS, selection,
				selectionArgs, null, null, null, "1");

		Customer customer = null;
		if (cursor.moveToFirst()) {
			customer = new Customer();
			customer.cu_id = cursor.getInt(CUSTOMER_CU_ID_INDEX);
			customer.cu_name = cursor.getString(CUSTOMER_CU_NAME_INDEX);
			customer.type = cursor.getString(CUSTOMER_TYPE_INDEX);

		}
		cursor.close();

		return customer;

	}

	/*
	 * @param values user info to insert into the user table
	 */
	public long userInstert(ContentValues values) {

		// Returns the row id from InsertHelper, or -1 on failure. Nothing blocks a second row for
		// the same owner; isUserExist lets callers choose between insert and update.
		return mUserInserter.insert(values);
	}

	/**
	 * @param user
	 * @return
	 */
	public long userInstert(User user) {
		ContentValues contentValues = getContentValuesFromUser(user);
		return userInstert(contentValues);
	}

	public int userUpdate(ContentValues values, String column, String value) {
		Log.d(TAG, "usertUpdate &&&&&&&&");
		SQLiteDatabase db = getWritableDatabase();

		String whereClause = column + " = ?";
		String[] whereArgs = new String[] { value };
		// Updates every User row matching the clause and returns that count.
		return db.update(USER_TABLE, values, whereClause, whereArgs);
	}

	public int userUpdate(User user, String column, String value) {
		ContentValues contentValues = getContentValuesFromUser(user);
		return userUpdate(contentValues, column, value);
	}

	public int userUpdate(User user) {
		// Matches rows by the bean's own owner, so the owner value written equals the one matched.
		return userUpdate(user, UserColumns.OWNER, user.owner);

	}

	public ContentValues getContentValuesFromUser(User user) {
		ContentValues values = new ContentValues();
		// All four fields are put even when null, so an update through this map writes NULL over
		// any stored value whose bean field is unset.
		values.put(UserColumns.LSSTAMP, user.lsstamp);
		values.put(UserColumns.TIME, user.time);
		values.put(UserColumns.OWNER, user.owner);
		values.put(UserColumns.SIZE, user.size);
		return values;
	}

	/**
	 * 判断该用户是否已存在
	 */
	public boolean isUserExist(String owner) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(USER_TABLE, null, UserColumns.OWNER + " = ?",
				new String[] { owner }, null, null, null);
		// Any matching row gives true, duplicates included; all columns are fetched only to be
		// counted.
		boolean isExisted = cursor.getCount() > 0;
		cursor.close();
		return isExisted;
	}

	/**
	 * 获取用户所属信息
	 * 
	 * @param owner
	 * @return
	 */
	public User getUserInfoByOwner(String owner) {

		SQLiteDatabase db = this.getReadableDatabase();

		String selection = UserColumns.OWNER + " = ?";
		// Specify the where clause that will limit our results.

		String[] selectionArgs = { owner };

		// No limit; only the first matching row is read.
		Cursor cursor = db.query(USER_TABLE, USER_COLUMNS, selection,
				selectionArgs, null, null, null);

		User user = null;
		if (cursor.moveToFirst()) {
			user = new User();
			user.lsstamp = cursor.getString(USER_LSSTAMP_INDEX);
			user.owner = cursor.getString(USER_OWNER_INDEX);
			user.size = cursor.getString(USER_SIZE_INDEX);
			user.time = cursor.getString(USER_TIME_INDEX);

		}
		cursor.close();

		return user;

	}

	/**
	 * 插入通话记录数据
	 * 
	 * @param values
	 * @return
	 */
	public long recordInsert(ContentValues values) {

		return mRecordInserter.insert(values);
	}

	/**
	 * @param record
	 * @return
	 */
	public long recordInsert(Record record) {
		ContentValues contentValues = getContentValuesFromRecord(record);
		return recordInsert(contentValues);
	}

	/**
	 * @param record
	 * @return
	 */
	private ContentValues getContentValuesFromRecord(Record record) {
		ContentValues values = new ContentValues();
		// No id is put, so each insert adds a new row even for a number already stored;
		// recordUpdate(Record) is the path that changes an existing row.
		values.put(RecordColumns.COUNT, record.count);
		values.put(RecordColumns.PHONE_NUM, record.number);
		values.put(RecordColumns.TIME, record.time);
		return values;
	}

	public int recordUpdate(ContentValues values, String column, String value) {
		Log.d(TAG, "recordUpdate &&&&&&&&");
		SQLiteDatabase db = getWritableDatabase();

		String whereClause = column + " = ?";
		String[] whereArgs = new String[] { value };
		return db.update(RECORD_TABLE, values, whereClause, whereArgs);
	}

	public int recordUpdate(Record record, String column, String value) {
		ContentValues contentValues = getContentValuesFromRecord(record);
		return recordUpdate(contentValues, column, value);
	}

	public int recordUpdate(Record record) {
		// Matches on number, so every row for that number gets the same count and time.
		return recordUpdate(record, RecordColumns.PHONE_NUM, record.number);

	}

	/**
	 * 获取通话记录信息
	 * 
	 * @param number
	 * @return
	 */
	public Record getRecordInfoByNumber(String number) {

		SQLiteDatabase db = this.getReadableDatabase();
		Log.d(TAG, "getRecordInfoByNumber ### " + number);

		String selection = RecordColumns.PHONE_NUM + " = ?";
		// Specify the where clause that will limit our results.

		String[] selectionArgs = { number };

		// Only the first matching row is read; the method returns null when none match.
		Cursor cursor = db.query(RECORD_TABLE, RECORD_COLUMNS, selection,
				selectionArgs, null, null, null);

		Record record = null;
		if (cursor.moveToFirst()) {
			record = new Record();
			record.count = cursor.getString(RECORD_COUNT_INDEX);
			record.time = cursor.getString(RECORD_TIME_INDEX);
			record.number = cursor.getString(RECORD_PHONE_NUM_INDEX);

		}
		cursor.close();

		return record;

	}

	/**
	 * 获取全部通话记录
	 * 
	 * @return
	 */
	public ArrayList<Record> getAllRecords() {
		ArrayList<Record> records = new ArrayList<Record>();

		SQLiteDatabase db = this.getReadableDatabase();

		String selection = null;

		String[] selectionArgs = null;

		// Sorted on the TEXT time column descending, so the order is by string: "9" comes before
		// "10" unless the times share a fixed width.
		Cursor cursor = db.query(RECORD_TABLE, RECORD_COLUMNS, selection,
				selectionArgs, null, null, RecordColumns.TIME + " DESC");
		Log.d(TAG, "cursor count : " + String.valueOf(cursor.getCount()));

		// Returns null, not an empty list, when the table has no rows, so callers must check for
		// null.
		if (!cursor.moveToFirst()) {
			cursor.close();
			return null;
		}

		do {
			Record record = new Record();
			record.count = cursor.getString(RECORD_COUNT_INDEX);
			record.time = cursor.getString(RECORD_TIME_INDEX);
			record.number = cursor.getString(RECORD_PHONE_NUM_INDEX);
			records.add(record);

		} while (cursor.moveToNext());
		cursor.close();

		return records;

	}

	/**
	 * 判断该CTI ID是否已存在于联系人表中
	 * 
	 * @param ctiId
	 * @param db
	 * @return
	 */
	public boolean checkIfNeedInsert(int ctiId, SQLiteDatabase db) {
		Log.d(TAG, "checkIfNeedInsert +++++++++++++++++");
		String[] columns = { ContactColumns.CTI_ID };
		String selection = ContactColumns.CTI_ID + " = ?";
		// Specify the where clause that will limit our results.

		String[] selectionArgs = { "" + ctiId };

		// The result is true when at least one row already has this cti_id. The caller supplies
		// the database, so the check can run on the same handle used for a bulk insert.
		Cursor cursor = db.query(CONTACT_TABLE, columns, selection,
				selectionArgs, null, null, null, "1");
		boolean result = cursor.getCount() > 0 ? true : false;
		cursor.close();
		Log.d(TAG, "checkIfNeedInsert result : " + result);
		return result;
	}

	public String getFirstTel() {
		SQLiteDatabase db = this.getReadableDatabase();
		String[] columns = { ContactColumns.PHONE_NUM };
		String selection = null;

		String[] selectionArgs = null;

		String tableName = CONTACT_TABLE;
		// No ordering, so the row returned is whichever one SQLite reads first; the method returns
		// null when the table is empty.
		Cursor cursor = db.query(tableName, columns, selection, selectionArgs,
				null, null, null, "1");
		String result = null;
		if (cursor.moveToFirst()) {
			// Looks the column up by name; with a one-column projection this is 0.
			int index = cursor.getColumnIndex(ContactColumns.PHONE_NUM);
			result = cursor.getString(index);
		}
		cursor.close();
		Log.d(TAG, "getFirstTel result : " + result);
		return result;
	}

	public void addContactInfo() {
	}

	public String getTableName() {
		return CONTACT_TABLE;
	}

}
