/*
 * Exposes five SQLite tables and one read-only union view to other components through content URIs
 * under one authority, with a static UriMatcher mapping each path to a table. Each CRUD method
 * matches the URI and picks the table. For a "path/#" URI it narrows the operation to the row
 * whose _id is the last path segment, ANDed with any caller selection. Every method goes through
 * the static mOpenHelper. onCreate builds it from the "UserInfo" preferences and switchDatabase
 * replaces it, so the database file behind the URIs can change at runtime. Writes that change rows
 * send a change notification on the request URI.
 */
package com.belnetia.base.contentprovider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

public class BaseContentProvider extends ContentProvider {

	private static final String TAG = "BaseContentProvider";
	private static final boolean DEBUG = false;
	/**
	 * Shared by every matcher entry and every public Uri below, so a URI built with any other
	 * authority gets NO_MATCH; it must also equal the authority the provider is registered under
	 * in the manifest.
	 */
	public static final String mAuthority = "com.pelsazo.hyquick.provider.SHAKE";

	/**
	 * Codes come in pairs: each even code is a table path and the next odd code is that path
	 * followed by a numeric id; every switch below relies on these values.
	 */
	private static final int SHAKE_DATA_ALL = 0;
	private static final int SHAKE_DATA_ALL_ID = 1;

	private static final int SMS_QUEUE_ALL = 2;
	private static final int SMS_QUEUE_ALL_ID = 3;

	private static final int SHAKE_DATA_TASK_ALL = 4;
	private static final int SHAKE_DATA_TASK_ID = 5;

	private static final int SHAKE_DATA_SCHEDULE_ALL = 6;
	private static final int SHAKE_DATA_SCHEDULE_ID = 7;

	/**
	 * The view codes are handled only by query; delete, insert, bulkInsert, update and getType
	 * take their default branch for them.
	 */
	private static final int SHAKE_DATA_VIEW_ALL = 8;
	private static final int SHAKE_DATA_VIEW_ID = 9;

	private static final int BUSINESS_CARD_ALL = 10;
	private static final int BUSINESS_CARD_ID = 11;
	public static final Uri SHAKE_DATA_URI;

	public static final Uri SMS_QUEUE_URI;
	public static final Uri SHAKE_DATA_TASK;
	public static final Uri SHAKE_DATA_SCHEDULE;
	public static final Uri SHAKE_DATA_VIEW;

	public static final Uri BUSINESSCARD_URI;

	/**
	 * getType returns the dir form for whole-table paths and the item form for single-row paths.
	 */
	private static final String VND_ANDROID_DIR_ZZB = "vnd.android-dir/zzb";
	private static final String VND_ANDROID_ZZB = "vnd.android/zzb";

	/**
	 * Static so that the static switchDatabase can swap it for the running provider; it stays null
	 * until onCreate or switchDatabase assigns it, and every CRUD method dereferences it.
	 */
	private static BaseSQLiteOpenHelper mOpenHelper = null;

	private static final UriMatcher mUriMatcher;

	static {
		// With NO_MATCH as the root code, an unregistered path makes match return -1, which lands
		// in each method's default branch.
		mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		mUriMatcher.addURI(mAuthority, "shakedata", SHAKE_DATA_ALL);
		// "#" matches only a numeric segment, so for the odd codes getLastPathSegment is a string
		// of digits.
		mUriMatcher.addURI(mAuthority, "shakedata/#", SHAKE_DATA_ALL_ID);

		mUriMatcher.addURI(mAuthority, "smsqueue", SMS_QUEUE_ALL);
		mUriMatcher.addURI(mAuthority, "smsqueue/#", SMS_QUEUE_ALL_ID);

		mUriMatcher.addURI(mAuthority, "shaketask", SHAKE_DATA_TASK_ALL);
		mUriMatcher.addURI(mAuthority, "shaketask/#", SHAKE_DATA_TASK_ID);

		mUriMatcher.addURI(mAuthority, "shakeschedule", SHAKE_DATA_SCHEDULE_ALL);
		mUriMatcher.addURI(mAuthority, "shakeschedule/#",
				SHAKE_DATA_SCHEDULE_ID);

		mUriMatcher.addURI(mAuthority, "shakeview", SHAKE_DATA_VIEW_ALL);
		mUriMatcher.addURI(mAuthority, "shakeview/#", SHAKE_DATA_VIEW_ID);

		mUriMatcher.addURI(mAuthority, "businesscard", BUSINESS_CARD_ALL);
		mUriMatcher.addURI(mAuthority, "businesscard/#", BUSINESS_CARD_ID);

		// These are the whole-table forms; ContentUris.withAppendedId turns one into the
		// single-row form, e.g. SHAKE_DATA_URI plus 7 gives .../shakedata/7.
		SHAKE_DATA_URI = Uri.parse("content://" + mAuthority + "/shakedata");

		SMS_QUEUE_URI = Uri.parse("content://" + mAuthority + "/smsqueue");

		SHAKE_DATA_TASK = Uri.parse("content://" + mAuthority + "/shaketask");
		SHAKE_DATA_SCHEDULE = Uri
				.parse("content://" + mAuthority + "/shakeschedule");

		SHAKE_DATA_VIEW = Uri.parse("content://" + mAuthority + "/shakeview");

		BUSINESSCARD_URI = Uri.parse("content://" + mAuthority
				+ "/businesscard");
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		String table = null;
		// Stays null for whole-table URIs, so the caller's selection is passed on unchanged, and a
		// null selection there deletes every row of the table.
		String where = null;
		int matcher = mUriMatcher.match(uri);
		switch (matcher) {
		case SHAKE_DATA_ALL:
			table = ShakeDataTable.TABLE_NAME;
			break;
		case SHAKE_DATA_ALL_ID:
			table = ShakeDataTable.TABLE_NAME;
			where = "_id=" + uri.getLastPathSegment();
			break;

		case SMS_QUEUE_ALL:
			table = SmsQueueTable.TABLE_NAME;
			break;

		case SMS_QUEUE_ALL_ID:
			table = SmsQueueTable.TABLE_NAME;
			where = "_id=" + uri.getLastPathSegment();
			break;
		case SHAKE_DATA_TASK_ALL:
			table = TaskDataTable.TABLE_NAME;
			break;
		case SHAKE_DATA_TASK_ID:
			table = TaskDataTable.TABLE_NAME;
			where = "_id=" + uri.getLastPathSegment();
			break;
		case SHAKE_DATA_SCHEDULE_ALL:
			table = ScheduleDataTable.TABLE_NAME;
			break;
		case SHAKE_DATA_SCHEDULE_ID:
			table = ScheduleDataTable.TABLE_NAME;
			where = "_id=" + uri.getLastPathSegment();
			break;

		case BUSINESS_CARD_ALL:
			table = BusinessCardTable.TABLE_NAME;
			break;
		case BUSINESS_CARD_ID:
			table = BusinessCardTable.TABLE_NAME;
			where = "_id=" + uri.getLastPathSegment();
			break;
		default:
			// Unmatched URIs, the view among them, return 0 without opening the database.
			return 0;
		}
		// E.g. selection "status=1" on .../smsqueue/3 becomes "(status=1) AND _id=3";
		// selectionArgs still bind only the placeholders in the caller's part.
		selection = concatseletions(selection, where);
		int deleteResult = mOpenHelper.getWritableDatabase().delete(table,
				selection, selectionArgs);
		// Observers are told only when at least one row was removed.
		if (deleteResult > 0) {
			notifyChange(uri);
		}
		return deleteResult;
	}

	@Override
	public String getType(Uri uri) {
		switch (mUriMatcher.match(uri)) {
		case SHAKE_DATA_ALL:
		case SMS_QUEUE_ALL:
		case SHAKE_DATA_TASK_ALL:
		case SHAKE_DATA_SCHEDULE_ALL:
		case BUSINESS_CARD_ALL:
			return VND_ANDROID_DIR_ZZB;
		case SHAKE_DATA_ALL_ID:
		case SMS_QUEUE_ALL_ID:
		case SHAKE_DATA_TASK_ID:
		case SHAKE_DATA_SCHEDULE_ID:
		case BUSINESS_CARD_ID:
			return VND_ANDROID_ZZB;
		default:
			// Anything unmatched, including the shakeview paths, gets the wildcard type.
			return "*/*";
		}

	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		String table = null;
		int matcher = mUriMatcher.match(uri);
		// Only whole-table paths are accepted; an id path or the view returns null because an
		// insert picks its own _id.
		switch (matcher) {
		case SHAKE_DATA_ALL:
			table = ShakeDataTable.TABLE_NAME;
			break;
		case SMS_QUEUE_ALL:
			table = SmsQueueTable.TABLE_NAME;
			break;
		case SHAKE_DATA_TASK_ALL:
			table = TaskDataTable.TABLE_NAME;
			break;
		case SHAKE_DATA_SCHEDULE_ALL:
			table = ScheduleDataTable.TABLE_NAME;
			break;
		case BUSINESS_CARD_ALL:
			table = BusinessCardTable.TABLE_NAME;
			break;

		default:
			return null;
		}
		long id = mOpenHelper.getWritableDatabase().insert(table, null, values);
		// SQLiteDatabase.insert returns -1 on failure; with autoincrement keys starting at 1, any
		// value up to 0 is treated as failure.
		if (id <= 0) {
			Log.e(TAG, "insert fial!!!!!!");
			return null;
		} else {
			notifyChange(uri);
			// The new row's URI, e.g. .../businesscard with id 12 gives .../businesscard/12.
			return ContentUris.withAppendedId(uri, id);
		}

	}

	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		String table = null;
		int matcher = mUriMatcher.match(uri);
		switch (matcher) {
		case SHAKE_DATA_ALL:
			table = ShakeDataTable.TABLE_NAME;
			break;
		case SMS_QUEUE_ALL:
			table = SmsQueueTable.TABLE_NAME;
			break;
		case SHAKE_DATA_TASK_ALL:
			table = TaskDataTable.TABLE_NAME;
			break;
		case SHAKE_DATA_SCHEDULE_ALL:
			table = ScheduleDataTable.TABLE_NAME;
			break;
		case BUSINESS_CARD_ALL:
			table = BusinessCardTable.TABLE_NAME;
			break;
		default:
			return 0;
		}
		int insertCount = 0;
		SQLiteDatabase database = mOpenHelper.getWritableDatabase();
		// All rows go into one transaction, so they commit together and avoid a separate commit
		// per row.
		database.beginTransaction();
		long newid = -1;
		try {
			int numValues = values.length;
			for (int i = 0; i < numValues; i++) {
				// A row whose insert returns -1 is not counted but does not stop the loop or roll
				// back the others.
				newid = database.insert(table, null, values[i]);
				if (newid >= 0) {
					insertCount++;
				}
			}
			// Marking success before endTransaction commits; if an insert throws, the finally
			// block ends the transaction without it and every row is rolled back.
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
		// Sent whatever insertCount is, so an empty array still notifies and returns 0.
		notifyChange(uri);
		return insertCount;
	}

	@Override
	public boolean onCreate() {
		SharedPreferences preferences = getContext().getSharedPreferences(
				"UserInfo", Context.MODE_PRIVATE);
		// The file name is ccn followed by part, e.g. "A1" and "B" give "A1B.db"; if both are
		// empty the name stays empty and getInstence substitutes its default file.
		String ccn = preferences.getString("ccn", "");
		String part = preferences.getString("part", "");
		String DATABASE = ccn + part;
		if (DATABASE != null && DATABASE.length() != 0) {
			DATABASE = DATABASE + ".db";
		}
		// getInstence returns the cached helper if one exists and then ignores this name; only
		// clear, as done in switchDatabase, lets a new name take effect.
		mOpenHelper = BaseSQLiteOpenHelper.getInstence(getContext(), DATABASE);
		return true;
	}

	public static void switchDatabase(Context context, String DATABASE) {
		// The old helper must be closed and dropped first, otherwise getInstence would hand back
		// the cached instance for the previous file.
		if (mOpenHelper != null) {
			mOpenHelper.clear();
			mOpenHelper = null;
		}

		// The ".db" suffix is added here, so callers pass a bare name; a null or empty name falls
		// through to the default file in getInstence.
		if (DATABASE != null && DATABASE.trim().length() != 0) {
			DATABASE = DATABASE + ".db";
		}
		mOpenHelper = BaseSQLiteOpenHelper.getInstence(context, DATABASE);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// The builder ANDs appendWhere with the caller's selection itself, so query does not need
		// concatseletions.
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		switch (mUriMatcher.match(uri)) {
		case SHAKE_DATA_ALL:
			qb.setTables(ShakeDataTable.TABLE_NAME);
			break;

		case SHAKE_DATA_ALL_ID:
			qb.setTables(ShakeDataTable.TABLE_NAME);
			qb.appendWhere("_id=" + uri.getLastPathSegment());
			break;

		case SMS_QUEUE_ALL:
			qb.setTables(SmsQueueTable.TABLE_NAME);
			break;

		case SMS_QUEUE_ALL_ID:
			qb.setTables(SmsQueueTable.TABLE_NAME);
			qb.appendWhere("_id=" + uri.getLastPathSegment());
			break;

		case SHAKE_DATA_TASK_ALL:
			qb.setTables(TaskDataTable.TABLE_NAME);
			break;

		case SHAKE_DATA_TASK_ID:
			qb.setTables(TaskDataTable.TABLE_NAME);
			qb.appendWhere("_id=" + uri.getLastPathSegment());
			break;

		case SHAKE_DATA_SCHEDULE_ALL:
			qb.setTables(ScheduleDataTable.TABLE_NAME);
			break;

		case SHAKE_DATA_SCHEDULE_ID:
			qb.setTables(ScheduleDataTable.TABLE_NAME);
			qb.appendWhere("_id=" + uri.getLastPathSegment());
			break;
		case SHAKE_DATA_VIEW_ALL:
			// The union view is readable only through this method.
			qb.setTables(BaseSQLiteOpenHelper.SHAKE_VIEW);
			break;
		case SHAKE_DATA_VIEW_ID:
			qb.setTables(BaseSQLiteOpenHelper.SHAKE_VIEW);
			qb.appendWhere("_id=" + uri.getLastPathSegment());
			break;

		case BUSINESS_CARD_ALL:
			qb.setTables(BusinessCardTable.TABLE_NAME);
			break;

		case BUSINESS_CARD_ID:
			qb.setTables(BusinessCardTable.TABLE_NAME);
			qb.appendWhere("_id=" + uri.getLastPathSegment());
			break;

		default:
			// Unmatched URIs return null rather than an empty cursor.
			return null;
		}
		SQLiteDatabase db = mOpenHelper.getReadableDatabase();
		Cursor cursor = qb.query(db, projection, selection, selectionArgs,
				null, null, sortOrder);

		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		String table = null;
		// The id is kept here and turned into the where clause after the switch; it is combined
		// with the caller's selection the same way as in delete.
		String ID = null;
		String where = null;
		switch (mUriMatcher.match(uri)) {
		case SHAKE_DATA_ALL:
			table = ShakeDataTable.TABLE_NAME;
			break;
		case SHAKE_DATA_ALL_ID:
			table = ShakeDataTable.TABLE_NAME;
			ID = uri.getLastPathSegment();
			break;

		case SMS_QUEUE_ALL:
			table = SmsQueueTable.TABLE_NAME;
			break;

		case SMS_QUEUE_ALL_ID:
			table = SmsQueueTable.TABLE_NAME;
			ID = uri.getLastPathSegment();
			break;

		case SHAKE_DATA_TASK_ALL:
			table = TaskDataTable.TABLE_NAME;
			break;

		case SHAKE_DATA_TASK_ID:
			table = TaskDataTable.TABLE_NAME;
			ID = uri.getLastPathSegment();
			break;

		case SHAKE_DATA_SCHEDULE_ALL:
			table = ScheduleDataTable.TABLE_NAME;
			break;
		case SHAKE_DATA_SCHEDULE_ID:
			table = ScheduleDataTable.TABLE_NAME;
			ID = uri.getLastPathSegment();
			break;

		case BUSINESS_CARD_ALL:
			table = BusinessCardTable.TABLE_NAME;
			break;
		case BUSINESS_CARD_ID:
			table = BusinessCardTable.TABLE_NAME;
			ID = uri.getLastPathSegment();
			break;

		default:
			// Unmatched URIs, the view among them, return 0 without touching the database.
			return 0;
		}

		if (ID != null)
			where = "_id=" + ID;

		selection = concatseletions(selection, where);

		int updateResult = mOpenHelper.getWritableDatabase().update(table,
				values, selection, selectionArgs);
		if (updateResult > 0) {
			notifyChange(uri);
		}
		return updateResult;
	}

	private void notifyChange(Uri uri) {
		// A null observer means no registered observer is skipped.
		this.getContext().getContentResolver().notifyChange(uri, null);
	}

	/**
	 * Joins two WHERE fragments. "a=1" and "_id=5" give "(a=1) AND _id=5". If either is empty the
	 * other is returned unchanged, so both empty yields selection2, which may be null.
	 */
	private String concatseletions(String selection1, String selection2) {
		if (TextUtils.isEmpty(selection1))
			return selection2;

		if (TextUtils.isEmpty(selection2))
			return selection1;
		// The parentheses keep an OR in the caller's part from escaping the id filter: "a=1 OR
		// b=2" with "_id=5" gives "(a=1 OR b=2) AND _id=5".
		return "(" + selection1 + ") AND " + selection2;
	}

}
