/*
 * Stores single values under integer keys in table "r", with the key in TEXT column a and the
 * value in column b, and mirrors most of them in public fields. initCache loads keys 4 and 6 to 16
 * into those fields, decrypting keys 11, 12 and 13 from Base64. Keys 17 and 18 are read on demand
 * through queryString and decrypted into JSON. Setters write first through putString and change a
 * field or the tag set only when the write reports success. Encrypted values pass through
 * SecureCryptTools and then Base64 on write, and the reverse on read.
 */
package com.getui.gtc.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Base64;

import com.getui.gtc.base.crypt.SecureCryptTools;
import com.getui.gtc.base.db.AbstractTable;
import com.getui.gtc.internal.log.GtcLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Key-value table: column a holds a numeric key, column b its value.
 */
public class RecordTable extends AbstractTable {
    /**
     * Public caches filled by initCache; the trailing a=N names the key each one is loaded from.
     */
    public long firstRun;//a=14
    public long launchCount;//a=15
    public long lastUpdate;//a=6
    public long lastSync;//a=16
    public String authKey;//a=13
    public String appId;//a=7
    /**
     * Loaded from the comma-separated string under key 8 and kept in step by addTags and
     * removeTag.
     */
    public final Set<String> tags = new HashSet<>();//a=8
    public String clientId;//a=9
    public String deviceToken;//a=10
    public String secret;//a=11
    public String sessionKey;//a=12
    public String pushToken;//a=4

    @Override
    public String getTableName() {
        return "r";
    }

    @Override
    public String createSql() {
        return "CREATE TABLE IF NOT EXISTS " + getTableName() + " (a TEXT PRIMARY KEY, b TEXT)";
    }

    @Override
    public void initCache() {
        Cursor query = null;
        try {
            query = getReadableDatabase()
                    .query(getTableName(), new String[]{"a", "b"}, null, null, null, null, null);
            if (query == null) return;
            while (query.moveToNext()) {
                // Column a is TEXT but read as an int, so a stored "8" reaches case 8; keys
                // without a case, including 17 and 18, are skipped.
                int key = query.getInt(0);
                String token;
                switch (key) {
                    case 4:
                        pushToken = query.getString(1);
                        break;
                    case 6:
                        lastUpdate = query.getLong(1);
                        break;
                    case 7:
                        appId = query.getString(1);
                        break;
                    case 8:
                        String tagStr = query.getString(1);
                        if (!TextUtils.isEmpty(tagStr)) {
                            // For example "x,y" adds x and y; the set is added to, not cleared
                            // first, and an empty or null string adds nothing.
                            String[] split = tagStr.split(",");
                            tags.addAll(Arrays.asList(split));
                        }
                        break;
                    case 9:
                        clientId = query.getString(1);
                        break;
                    case 10:
                        deviceToken = query.getString(1);
                        break;
                    case 11:
                        // Base64 of encrypted bytes; a decode or decrypt failure is logged and
                        // leaves secret unchanged without stopping the loop.
                        try {
                            token = query.getString(1);
                            if (!TextUtils.isEmpty(token)) {
                                byte[] secretBytes = Base64.decode(token, Base64.DEFAULT);
                                byte[] decrypt = SecureCryptTools.getInstance().decrypt(secretBytes);
                                this.secret = new String(decrypt);
                            }
                        } catch (Throwable e) {
                            GtcLog.logThrowable(e);
                        }
                        break;
                    case 12:
                        // Same decode and decrypt steps as key 11, for sessionKey.
                        try {
                            token = query.getString(1);
                            if (!TextUtils.isEmpty(token)) {
                                byte[] key2Bytes = Base64.decode(token, Base64.DEFAULT);
                                byte[] decrypt = SecureCryptTools.getInstance().decrypt(key2Bytes);
                                this.sessionKey = new String(decrypt);
                            }
                        } catch (Throwable e) {
                            GtcLog.logThrowable(e);
                        }
                        break;
                    case 13:
                        // Same decode and decrypt steps as key 11, for authKey.
                        try {
                            token = query.getString(1);
                            if (!TextUtils.isEmpty(token)) {
                                byte[] key2Bytes = Base64.decode(token, Base64.DEFAULT);
                                byte[] decrypt = SecureCryptTools.getInstance().decrypt(key2Bytes);
                                this.authKey = new String(decrypt);
                            }
                        } catch (Throwable e) {
                            GtcLog.logThrowable(e);
                        }
                        break;
                    case 14:
                        this.firstRun = query.getLong(1);
                        break;
                    case 15:
                        this.launchCount = query.getLong(1);
                        break;
                    case 16:
                        this.lastSync = query.getLong(1);
                        break;
                }
            }
        } catch (Exception e) {
            // A failure outside the per-key handlers ends the scan, and fields already set keep
            // their values.
            GtcLog.logError(e);
        } finally {
            if (query != null) {
                query.close();
            }
        }
    }

    /**
     * Returns true unless replace reports -1; a is the primary key, so each key has one row.
     */
    public final boolean putString(int key, String value) {
        ContentValues values = new ContentValues();
        values.put("a", key);
        values.put("b", value);
        long id = replace(null, values);
        return id != -1L;
    }

    /**
     * Same as putString, but the long goes into TEXT column b, and initCache reads it back with
     * getLong.
     */
    public final boolean putLong(int key, long value) {
        ContentValues values = new ContentValues();
        values.put("a", key);
        values.put("b", value);
        long id = replace(null, values);
        return id != -1L;
    }

    /**
     * Reads column b of the row whose a equals key; gives "" when no row matches or the query
     * fails.
     */
    private String queryString(int key) {
        String ret = "";
        Cursor query = null;
        try {
            query = getReadableDatabase()
                    .query(getTableName(), new String[]{"a", "b"}, "a=?", new String[]{String.valueOf(key)}, null, null, null);
            if (query != null && query.moveToNext()) {
                ret = query.getString(1);
            }
        } catch (Throwable e) {
            GtcLog.logError(e);
        } finally {
            if (query != null) {
                query.close();
            }
        }
        return ret;
    }

    public final JSONObject getSettings() {
        try {
            // A missing, empty or undecryptable value under key 17 yields an empty JSONObject, so
            // this method never returns null.
            String value = queryString(17);
            if (!TextUtils.isEmpty(value)) {
                byte[] sb = Base64.decode(value, Base64.DEFAULT);
                byte[] decrypt = SecureCryptTools.getInstance().decrypt(sb);
                return new JSONObject(new String(decrypt));
            }
        } catch (Throwable e) {
            GtcLog.logThrowable(e);
        }
        return new JSONObject();
    }

    public final void setSettings(JSONObject settings) {
        try {
            // No field caches settings, so getSettings reads the table each time; a null settings
            // throws here and is only logged.
            byte[] encrypt = SecureCryptTools.getInstance().encrypt(settings.toString().getBytes());
            String value = Base64.encodeToString(encrypt, Base64.DEFAULT);
            putString(17, value);
        } catch (Throwable e) {
            GtcLog.logThrowable(e);
        }
    }

    public final JSONObject getExtras() {
        try {
            String value = queryString(18);
            if (!TextUtils.isEmpty(value)) {
                byte[] sb = Base64.decode(value, Base64.DEFAULT);
                byte[] decrypt = SecureCryptTools.getInstance().decrypt(sb);
                return new JSONObject(new String(decrypt));
            }
        } catch (Throwable e) {
            GtcLog.logThrowable(e);
        }
        // Unlike getSettings, a missing or unreadable value under key 18 gives null.
        return null;
    }

    public final void setExtras(JSONObject extras) {
        try {
            // A null or empty object is stored as "", which getExtras turns back into null.
            if (extras == null || extras.length() == 0) {
                putString(18, "");
                return;
            }
            byte[] encrypt = SecureCryptTools.getInstance().encrypt(extras.toString().getBytes());
            String value = Base64.encodeToString(encrypt, Base64.DEFAULT);
            putString(18, value);
        } catch (Throwable e) {
            GtcLog.logThrowable(e);
        }
    }

    public final void addTags(Collection<String> tagList) {
        if (tagList.size() <= 0) return;
        // The stored string is the current set followed by the new tags; with set {a} and input
        // [b, c] it becomes "a,b,c".
        List<String> list = new ArrayList<>(tags);
        list.addAll(tagList);
        StringBuilder tagStr = new StringBuilder();
        for (int i = 0, size = list.size(); i < size; i++) {
            tagStr.append(list.get(i));
            if (i < size - 1) {
                tagStr.append(",");
            }
        }
        if (putString(8, tagStr.toString())) {
            tags.addAll(tagList);
        }
    }

    public final void removeTag(String tag) {
        // An empty tag or one not in the set does nothing; otherwise the string is rebuilt without
        // it, e.g. {a, b} minus a stores "b".
        if (!TextUtils.isEmpty(tag) && tags.contains(tag)) {
            List<String> list = new ArrayList<>(tags);
            list.remove(tag);
            StringBuilder tagStr = new StringBuilder();
            for (int i = 0, size = list.size(); i < size; i++) {
                tagStr.append(list.get(i));
                if (i < size - 1) {
                    tagStr.append(",");
                }
            }
            if (putString(8, tagStr.toString())) {
                tags.remove(tag);
            }
        }
    }

    public final void setDeviceToken(String token) {
        // Stored unencrypted under key 10; the field changes only after the write succeeds.
        if (putString(10, token)) {
            this.deviceToken = token;
        }
    }

    public final void setSecret(String secret) {
        try {
            // Writes the encrypted Base64 form under key 11 but caches the plain text, the same
            // form initCache produces on load; a null secret throws and is only logged.
            byte[] encrypt = SecureCryptTools.getInstance().encrypt(secret.getBytes());
            String value = Base64.encodeToString(encrypt, Base64.DEFAULT);
            if (putString(11, value)) {
                this.secret = secret;
            }
        } catch (Throwable e) {
            GtcLog.logThrowable(e);
        }
    }

    public final void setSessionKey(String key) {
        try {
            // Same steps as setSecret, for key 12 and sessionKey.
            byte[] encrypt = SecureCryptTools.getInstance().encrypt(key.getBytes());
            String sessionKey = Base64.encodeToString(encrypt, Base64.DEFAULT);
            if (putString(12, sessionKey)) {
                this.sessionKey = key;
            }
        } catch (Throwable e) {
            GtcLog.logThrowable(e);
        }
    }

    public final void setAppId(String appId) {
        // Stored unencrypted under key 7.
        if (putString(7, appId)) {
            this.appId = appId;
        }
    }
}
