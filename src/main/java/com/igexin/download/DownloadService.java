/*
 * Mirrors rows of the Downloads content provider into an in-memory list of DownloadInfo entries
 * and starts a DownloadThread for each entry allowed to run. onCreate builds the list, sets the
 * provider authority from the package name when Downloads.CONTENT_URI is null, registers a
 * DownloadObserver on that URI and creates a DownloadAlarm. Each onStart raises mUpdateRequested
 * through startUpdateThread. addDownloadFromCursor and updateDownloadFromCursor copy a row into
 * list position i, then check network, Wi-Fi, readiness and the count of provider rows in status
 * 192 against SdkDownLoader.maxDownloadCount. Entries that pass are saved as status 192 and get a
 * thread; blocked ones are saved as status 190.
 */
package com.igexin.download;

import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.CharArrayBuffer;
import android.database.Cursor;
import android.os.IBinder;

import java.io.File;
import java.util.ArrayList;

public class DownloadService extends Service {
	DownloadAlarm mAlarm;
	/**
	 * Raw list of DownloadInfo entries. Every method here addresses an entry by its position, so
	 * inserting or removing an entry shifts the index of every later one.
	 */
	ArrayList mDownloads;
	/**
	 * Set under the service's lock by every startUpdateThread call, even when an UpdateThread
	 * already exists.
	 */
	boolean mUpdateRequested;
	/**
	 * startUpdateThread creates and starts a new UpdateThread only while this is null.
	 */
	UpdateThread mUpdateThread;

	private DownloadObserver mObserver;

	/**
	 * Scratch buffers for readStringColumn, created on first need and reused across calls.
	 * mCopyBuffer receives the cursor's chars and mCompareBuffer receives the cached string's
	 * chars.
	 */
	CharArrayBuffer mCompareBuffer;
	CharArrayBuffer mCopyBuffer;
	/**
	 * Held as a plain Object and called only through reflection on a scanFile(String, String)
	 * method. onCreate sets it to null, and while it is null scanDownloadedFile returns false.
	 */
	Object mMediaScanner;
	boolean mReady;

	static boolean sEnabled;

	/**
	 * Gives how long entry i must wait before a retry. It returns -1 when its status counts as
	 * completed. It returns 0 when the status is anything but 193, when the entry has never
	 * failed, or when restartTime() is not after now. Otherwise it returns the remaining gap:
	 * restartTime 5000 with now 3000 gives 2000.
	 */
	private long getRetryDelay(int i, long now) {
		DownloadInfo downloadinfo = (DownloadInfo) mDownloads.get(i);
		if (Downloads.isStatusCompleted(downloadinfo.mStatus))
			return -1L;
		if (downloadinfo.mStatus != 193)
			return 0L;
		if (downloadinfo.mNumFailed == 0)
			return 0L;
		long restartTime = downloadinfo.restartTime();
		if (restartTime <= now)
			return 0L;
		else
			return restartTime - now;
	}

	// Returns the cached string when the column still holds the same text, so it can be reused.
	private String readStringColumn(String old, Cursor cursor, String column) {
		// With no cached value the column is read as a new String. Otherwise the column is copied
		// into mCopyBuffer, and a length that differs from the cached string also means a fresh
		// read. Equal lengths are compared char by char from the end, and the cached instance
		// comes back only when all chars match. For cached "abc" and column "abd" the lengths
		// agree, the compare fails at the last char, and a new String built from mCopyBuffer is
		// returned.
		int columnIndex = cursor.getColumnIndexOrThrow(column);
		if (old == null)
			return cursor.getString(columnIndex);
		if (mCopyBuffer == null)
			mCopyBuffer = new CharArrayBuffer(128);
		cursor.copyStringToBuffer(columnIndex, mCopyBuffer);
		int size = mCopyBuffer.sizeCopied;
		if (size != old.length())
			return cursor.getString(columnIndex);
		if (mCompareBuffer == null || mCompareBuffer.sizeCopied < size)
			mCompareBuffer = new CharArrayBuffer(size);
		char oldChars[] = mCompareBuffer.data;
		char newChars[] = mCopyBuffer.data;
		old.getChars(0, size, oldChars, 0);
		for (int k = size - 1; k >= 0; k--) {
			if (oldChars[k] != newChars[k])
				return new String(newChars, 0, size);
		}
		return old;
	}

	/**
	 * Holds the service lock while it looks up scanFile(String, String) on mMediaScanner by
	 * reflection and calls it with the entry's file name and MIME type. After the call the entry
	 * is flagged as scanned in memory. When a cursor is given, the row found by the cursor's _id
	 * also gets scanned=1 in the provider. Any exception from the lookup, the call or the update
	 * returns false, so mMediaScanned can already be true when the result is false.
	 */
	private boolean scanDownloadedFile(Cursor cursor, int i) {
		DownloadInfo downloadinfo = (DownloadInfo) mDownloads.get(i);
		synchronized (this) {
			boolean scanned = false;
			if (mMediaScanner != null)
				try {
					Class scannerClass = mMediaScanner.getClass();
					Class paramTypes[] = new Class[2];
					paramTypes[0] = String.class;
					paramTypes[1] = String.class;
					java.lang.reflect.Method method = scannerClass.getMethod("scanFile",
							paramTypes);
					Object scanner = mMediaScanner;
					Object args[] = new Object[2];
					args[0] = downloadinfo.mFileName;
					args[1] = downloadinfo.mMimeType;
					method.invoke(scanner, args);
					downloadinfo.mMediaScanned = true;
					if (cursor == null)
						scanned = true;
					else {
						android.content.ContentValues contentvalues = new android.content.ContentValues();
						contentvalues.put("scanned", Integer.valueOf(1));
						ContentResolver contentresolver = getContentResolver();
						android.net.Uri uri = Downloads.CONTENT_URI;
						long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
						android.net.Uri itemUri = ContentUris.withAppendedId(
								uri, id);
						contentresolver.update(itemUri, contentvalues, null, null);
						scanned = true;
					}
				} catch (Exception exception) {
					return false;
				}
			return scanned;
		}
	}

	/**
	 * Accepts every MIME type, null included.
	 */
	private boolean isMimeTypeSupported(String mimeType) {
		return true;
	}

	/**
	 * Builds a DownloadInfo from the cursor's current row and inserts it at position i, shifting
	 * later entries up. The entry stays in the list even when the checks below keep it from
	 * starting.
	 */
	final void addDownloadFromCursor(Cursor cursor, int i, boolean networkAvailable,
			boolean networkRoaming, long now) {
		int statusColumn = cursor.getColumnIndexOrThrow("status");
		int numFailedColumn = cursor.getColumnIndexOrThrow("numfailed");
		// The method column packs two values. The low 28 bits and the arithmetically shifted high
		// bits are the same split that updateDownloadFromCursor stores as mRetryAfter and
		// mRedirectCount; a stored 0x30000005 yields 5 and 3.
		int method = cursor.getInt(cursor.getColumnIndexOrThrow("method"));
		DownloadInfo downloadinfo = new DownloadInfo(
				cursor.getInt(cursor.getColumnIndexOrThrow("_id")),
				cursor.getString(cursor.getColumnIndexOrThrow("uri")),
				1 == cursor.getInt(cursor.getColumnIndexOrThrow("no_integrity")),
				cursor.getString(cursor.getColumnIndexOrThrow("hint")),
				cursor.getString(cursor.getColumnIndexOrThrow("_data")),
				cursor.getString(cursor.getColumnIndexOrThrow("mimetype")),
				cursor.getInt(cursor.getColumnIndexOrThrow("destination")),
				cursor.getInt(cursor.getColumnIndexOrThrow("visibility")),
				cursor.getInt(cursor.getColumnIndexOrThrow("control")),
				cursor.getInt(statusColumn), cursor.getInt(numFailedColumn), method & 0xfffffff, method >> 28,
				cursor.getLong(cursor.getColumnIndexOrThrow("lastmod")),
				cursor.getLong(cursor.getColumnIndexOrThrow("createmod")),
				cursor.getString(cursor.getColumnIndexOrThrow("extras")),
				cursor.getString(cursor.getColumnIndexOrThrow("cookiedata")),
				cursor.getString(cursor.getColumnIndexOrThrow("useragent")),
				cursor.getString(cursor.getColumnIndexOrThrow("referer")),
				cursor.getInt(cursor.getColumnIndexOrThrow("total_bytes")),
				cursor.getInt(cursor.getColumnIndexOrThrow("current_bytes")),
				cursor.getString(cursor.getColumnIndexOrThrow("etag")),
				cursor.getString(cursor.getColumnIndexOrThrow("data_1")),
				cursor.getString(cursor.getColumnIndexOrThrow("data_2")),
				cursor.getString(cursor.getColumnIndexOrThrow("data_3")),
				cursor.getString(cursor.getColumnIndexOrThrow("data_4")),
				cursor.getString(cursor.getColumnIndexOrThrow("data_5")),
				cursor.getString(cursor.getColumnIndexOrThrow("data_6")),
				cursor.getString(cursor.getColumnIndexOrThrow("data_7")),
				cursor.getString(cursor.getColumnIndexOrThrow("data_8")),
				cursor.getString(cursor.getColumnIndexOrThrow("data_9")),
				cursor.getLong(cursor.getColumnIndexOrThrow("data_10")),
				cursor.getInt(cursor.getColumnIndexOrThrow("iswebicon")),
				1 == cursor.getInt(cursor.getColumnIndexOrThrow("scanned")));
		mDownloads.add(i, downloadinfo);
		boolean networkUsable = downloadinfo.canUseNetwork(networkAvailable, networkRoaming);
		if (networkUsable) {
			// An entry whose mData9 is exactly "wifi" may only start while NetworkUtil reports a
			// Wi-Fi connection. Any other value, null included, skips this check.
			boolean wifiOnly = "wifi".equals(downloadinfo.mData9);
			if (wifiOnly) {
				boolean wifiConnected = NetworkUtil.isWifiConnected(this);
				if (!wifiConnected)
					return;
			}
			boolean readyToStart = downloadinfo.isReadyToStart(now);
			if (readyToStart) {
				// The limit counts provider rows already in status 192, which can include this
				// entry's own row.
				boolean canStart = canStartDownload(SdkDownLoader.maxDownloadCount);
				if (canStart) {
					// An entry that already has a thread is left alone, so a row seen again never
					// gets a second thread here.
					if (!downloadinfo.mHasActiveThread) {
						// Status 192 is written to the provider before the thread is created, and
						// only when the entry is not already at 192.
						if (downloadinfo.mStatus != 192) {
							downloadinfo.mStatus = 192;
							ContentValues contentvalues = new ContentValues();
							Integer integer = Integer
									.valueOf(downloadinfo.mStatus);
							contentvalues.put("status", integer);
							ContentResolver contentresolver = getContentResolver();
							android.net.Uri uri = Downloads.CONTENT_URI;
							long downloadId = downloadinfo.mId;
							android.net.Uri itemUri = ContentUris.withAppendedId(
									uri, downloadId);
							contentresolver.update(itemUri, contentvalues, null,
									null);
						}
						DownloadThread downloadthread = new DownloadThread(
								this, downloadinfo);
						// The flag is set before start() so the entry already counts as having a
						// thread when the new thread begins running.
						downloadinfo.mHasActiveThread = true;
						downloadthread.start();
						downloadinfo.mNotice = false;
					}
				} else {
					int status = downloadinfo.mStatus;
					// At the limit the entry is written back as status 190. The provider update is
					// skipped when it already has that status.
					if (status != 190) {
						downloadinfo.mStatus = 190;
						ContentValues contentvalues = new ContentValues();
						Integer integer = Integer
								.valueOf(downloadinfo.mStatus);
						contentvalues.put("status", integer);
						ContentResolver contentresolver = getContentResolver();
						android.net.Uri uri = Downloads.CONTENT_URI;
						long downloadId = downloadinfo.mId;
						android.net.Uri itemUri = ContentUris.withAppendedId(uri,
								downloadId);
						contentresolver.update(itemUri, contentvalues, null,
								null);
					}
				}
			}
		}
	}

	/**
	 * Counts provider rows whose status is 192 and allows a start only when that count is strictly
	 * below i. With i = 3, two such rows allow a start and three do not. A null cursor from the
	 * query gives false.
	 */
	private boolean canStartDownload(int i) {
		boolean canStart = false;

		Cursor cursor = getContentResolver().query(Downloads.CONTENT_URI, new String[]{"_id"}, "status == '192'", null, null);
		if (cursor != null) {
			if (cursor.getCount() < i) {
				canStart = true;
			}
			cursor.close();
		}
		return canStart;
	}

	/**
	 * Drops entry i from the list. An entry in status 192 is only switched to 490 in memory, with
	 * no provider write and no file deletion. Otherwise its file is deleted when the destination
	 * is not 0 and a file name is set, and the result of delete() is ignored.
	 */
	final void removeDownload(int i) {
		DownloadInfo downloadinfo = (DownloadInfo) mDownloads.get(i);
		if (downloadinfo.mStatus == 192)
			downloadinfo.mStatus = 490;
		else if (downloadinfo.mDestination != 0
				&& downloadinfo.mFileName != null) {
			File file = new File(downloadinfo.mFileName);
			file.delete();
		}
		mDownloads.remove(i);
	}

	/**
	 * Refreshes entry i in place from the cursor row, then runs the same start checks as
	 * addDownloadFromCursor but with isReadyToRestart. The data_1 to data_10, iswebicon and
	 * scanned columns are not reread, so the Wi-Fi check below uses whatever mData9 the entry
	 * already holds.
	 */
	final void updateDownloadFromCursor(Cursor cursor, int i, boolean networkAvailable,
			boolean networkRoaming, long now) {
		int statusColumn;
		int numFailedColumn;
		DownloadInfo downloadinfo;
		downloadinfo = (DownloadInfo) mDownloads.get(i);
		statusColumn = cursor.getColumnIndexOrThrow("status");
		numFailedColumn = cursor.getColumnIndexOrThrow("numfailed");

		downloadinfo.mId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
		// String columns go through readStringColumn so an unchanged value keeps the existing
		// String instance.
		downloadinfo.mUri = readStringColumn(downloadinfo.mUri, cursor, "uri");

		downloadinfo.mNoIntegrity = 1 == cursor
				.getInt(cursor.getColumnIndexOrThrow("no_integrity"));

		downloadinfo.mHint = readStringColumn(downloadinfo.mHint, cursor,
				"hint");

		downloadinfo.mFileName = readStringColumn(downloadinfo.mFileName,
				cursor, "_data");

		downloadinfo.mMimeType = readStringColumn(downloadinfo.mMimeType,
				cursor, "mimetype");

		downloadinfo.mDestination = cursor.getInt(cursor
				.getColumnIndexOrThrow("destination"));

		downloadinfo.mVisibility = cursor.getInt(cursor
				.getColumnIndexOrThrow("visibility"));

		// mControl is assigned under the entry's own monitor, so code that reads it while
		// synchronized on the same DownloadInfo sees the new value.
		synchronized (downloadinfo) {
			downloadinfo.mControl = cursor.getInt(cursor
					.getColumnIndexOrThrow("control"));
		}

		downloadinfo.mStatus = cursor.getInt(statusColumn);

		downloadinfo.mNumFailed = cursor.getInt(numFailedColumn);

		// i is no longer needed as an index here and is reused for the packed method column, split
		// the same way as in addDownloadFromCursor.
		i = cursor.getInt(cursor.getColumnIndexOrThrow("method"));

		downloadinfo.mRetryAfter = i & 0xfffffff;

		downloadinfo.mRedirectCount = i >> 28;

		downloadinfo.mLastMod = cursor.getLong(cursor
				.getColumnIndexOrThrow("lastmod"));

		downloadinfo.mCreateMod = cursor.getLong(cursor
				.getColumnIndexOrThrow("createmod"));

		downloadinfo.mCookies = readStringColumn(downloadinfo.mCookies, cursor,
				"cookiedata");

		downloadinfo.mExtras = readStringColumn(downloadinfo.mExtras, cursor,
				"extras");

		downloadinfo.mUserAgent = readStringColumn(downloadinfo.mUserAgent,
				cursor, "useragent");

		downloadinfo.mReferer = readStringColumn(downloadinfo.mReferer, cursor,
				"referer");

		downloadinfo.mTotalBytes = cursor.getInt(cursor
				.getColumnIndexOrThrow("total_bytes"));

		downloadinfo.mCurrentBytes = cursor.getInt(cursor
				.getColumnIndexOrThrow("current_bytes"));

		downloadinfo.mETag = readStringColumn(downloadinfo.mETag, cursor,
				"etag");

		boolean networkUsable = downloadinfo.canUseNetwork(networkAvailable, networkRoaming);
		if (!networkUsable)
			return;
		boolean wifiOnly = "wifi".equals(downloadinfo.mData9);
		if (wifiOnly) {
			boolean wifiConnected = NetworkUtil.isWifiConnected(this);
			if (!wifiConnected)
				return;
		}
		boolean readyToRestart = downloadinfo.isReadyToRestart(now);
		if (!readyToRestart)
			return;

		boolean canStart = canStartDownload(SdkDownLoader.maxDownloadCount);
		if (canStart) {
			if (!downloadinfo.mHasActiveThread) {
				// Unlike addDownloadFromCursor, status 192 is written to the provider even when
				// the entry already has it.
				downloadinfo.mStatus = 192;

				ContentValues contentvalues = new ContentValues();
				contentvalues.put("status",
						Integer.valueOf(downloadinfo.mStatus));

				ContentResolver contentresolver = getContentResolver();
				android.net.Uri uri = Downloads.CONTENT_URI;
				long downloadId = downloadinfo.mId;

				contentresolver.update(
						ContentUris.withAppendedId(uri, downloadId),
						contentvalues, null, null);

				DownloadThread downloadthread = new DownloadThread(this,
						downloadinfo);

				downloadinfo.mHasActiveThread = true;
				downloadthread.start();
				downloadinfo.mNotice = false;
			}
		} else {
			int status = downloadinfo.mStatus;
			if (status != 190) {
				downloadinfo.mStatus = 190;
				ContentValues contentvalues = new ContentValues();
				Integer integer = Integer.valueOf(downloadinfo.mStatus);
				contentvalues.put("status", integer);
				ContentResolver contentresolver = getContentResolver();
				android.net.Uri uri = Downloads.CONTENT_URI;
				long downloadId = downloadinfo.mId;
				android.net.Uri itemUri = ContentUris.withAppendedId(uri, downloadId);
				contentresolver.update(itemUri, contentvalues, null, null);
			}
		}
		return;
	}

	final boolean isMediaScannerAvailable() {
		return mMediaScanner != null;
	}

	final boolean hasNotification(int i) {
		return ((DownloadInfo) mDownloads.get(i)).hasCompletionNotification();
	}

	/**
	 * An entry needs a scan only when it is not yet scanned, has destination 0, has a successful
	 * status and has an unsupported MIME type. Because isMimeTypeSupported returns true for every
	 * type, this returns false for every entry.
	 */
	final boolean needsMediaScan(int i) {
		DownloadInfo downloadinfo = (DownloadInfo) mDownloads.get(i);
		boolean needsScan;
		if (downloadinfo.mMediaScanned
				|| downloadinfo.mDestination != 0
				|| !Downloads.isStatusSuccess(downloadinfo.mStatus)
				|| isMimeTypeSupported(downloadinfo.mMimeType))
			needsScan = false;
		else
			needsScan = true;
		return needsScan;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is refused, so the service is driven by start requests that reach onStart.
		throw new UnsupportedOperationException(
				"Cannot bind to Download Manager Service");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			@SuppressWarnings("rawtypes")
			Class listsClass = Class.forName("com.google.android.collect.Lists");
			java.lang.reflect.Method method = listsClass.getMethod("newArrayList",
					new Class[0]);
			// On any reflection failure mDownloads falls back to a plain ArrayList.
			mDownloads = (ArrayList) method.invoke(null, new Object[0]);
		} catch (Exception exception) {
			mDownloads = new ArrayList();
		}

		mObserver = new DownloadObserver(this);

		// When CONTENT_URI is still null, the provider authority is initialized from "downloads."
		// plus the package name before the observer is registered on that URI.
		if (Downloads.CONTENT_URI == null)
			DownloadProvider
					.initAuthority((new StringBuilder("downloads.")).append(getPackageName())
							.toString());
		getContentResolver().registerContentObserver(Downloads.CONTENT_URI, true,
				mObserver);
		// The service starts with no media scanner and mReady false.
		mMediaScanner = null;
		mReady = false;
		mAlarm = new DownloadAlarm(this);
	}

	@Override
	public void onDestroy() {
		// Unregisters the observer added in onCreate; mUpdateThread is not touched here.
		getContentResolver().unregisterContentObserver(mObserver);
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int i) {
		super.onStart(intent, i);
		// Every start request, repeats included, goes through startUpdateThread.
		startUpdateThread();
	}

	/**
	 * Under the service's lock this always raises mUpdateRequested. It creates and starts an
	 * UpdateThread only when mUpdateThread is null, so repeated start requests while a thread
	 * exists just set the flag again.
	 */
	final void startUpdateThread() {
		synchronized (this) {
			mUpdateRequested = true;
			if (mUpdateThread == null) {
				mUpdateThread = new UpdateThread(this);
				mUpdateThread.start();
			}
		}
	}
}
