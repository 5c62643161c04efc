/*
 * Keeps, per integer event id, an event time, a stat time and a stat count in table "e", mirrored
 * in three in-memory sparse arrays. initCache fills the arrays from the stored rows, and the
 * getters then read only the arrays. Each put rewrites the whole row, copying in the other values
 * cached for that id. The arrays change only when the write succeeds.
 */
package com.getui.gtc.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.getui.gtc.base.db.AbstractTable;
import com.getui.gtc.internal.log.GtcLog;

public class EventStatTable extends AbstractTable {

    /**
     * Keyed by column ei; an id with no entry reads as 0 through the getters.
     */
    private SparseArray<Long> eventTimes = new SparseArray<>();
    private SparseArray<Long> statTimes = new SparseArray<>();
    private SparseIntArray statCounts = new SparseIntArray();

    @Override
    public String getTableName() {
        return "e";
    }

    @Override
    public String createSql() {
        return "CREATE TABLE IF NOT EXISTS " + getTableName()
                + " (ei INTEGER PRIMARY KEY, elt TEXT, est TEXT, esn INTEGER)";
    }

    @Override
    public void initCache() {
        Cursor query = null;
        try {
            String[] columns = {"ei", "elt", "est", "esn"};
            query = query(columns, null, null);
            if (query == null) return;
            while (query.moveToNext()) {
                int eventID = query.getInt(query.getColumnIndex("ei"));
                // elt and est are TEXT, so they are parsed here; a null or non-numeric value
                // throws, is ignored, and leaves that id out of the array.
                try {
                    long eventTime = Long.parseLong(query.getString(query.getColumnIndex("elt")));
                    eventTimes.put(eventID, eventTime);
                } catch (Exception ignore) {
                }
                try {
                    long statTime = Long.parseLong(query.getString(query.getColumnIndex("est")));
                    statTimes.put(eventID, statTime);
                } catch (Exception ignore) {
                }
                // a failure here stops reading the remaining rows
                int statCount = query.getInt(query.getColumnIndex("esn"));
                statCounts.put(eventID, statCount);
            }
        } catch (Exception e) {
            GtcLog.logError(e);
        } finally {
            if (query != null) {
                query.close();
            }
        }
    }

    public final long getEventTime(int eventID) {
        Long time = eventTimes.get(eventID);
        // An id never cached, e.g. 42 before any put, yields 0L.
        if (time == null) return 0L;
        return time;
    }

    public final void putEventTime(int eventID, long time) {
        ContentValues cv = new ContentValues();
        cv.put("ei", eventID);
        cv.put("elt", String.valueOf(time));
        // Stat values are copied in only when a stat time is cached for this id, so the rewritten
        // row keeps them.
        Long statTime = statTimes.get(eventID);
        if (statTime != null) {
            cv.put("est", String.valueOf(statTime));
            cv.put("esn", statCounts.get(eventID));
        }
        long nid = replace(null, cv);
        // A result of -1 is taken as failure, leaving the cache as it was so it still matches the
        // stored row.
        if (nid != -1L) {
            eventTimes.put(eventID, time);
        }
    }

    public final void putEventStat(int eventID, long time, int statCount) {
        ContentValues cv = new ContentValues();
        cv.put("ei", eventID);
        cv.put("est", String.valueOf(time));
        cv.put("esn", statCount);
        // Carries the cached event time into the row, as putEventTime does for stat values.
        Long eventTime = eventTimes.get(eventID);
        if (eventTime != null) {
            cv.put("elt", String.valueOf(eventTime));
        }
        long nid = replace(null, cv);
        if (nid != -1L) {
            statTimes.put(eventID, time);
            statCounts.put(eventID, statCount);
        }
    }

    public final long getStatTime(int eventID) {
        Long time = statTimes.get(eventID);
        if (time == null) return 0L;
        return time;
    }

    public final int getStatCount(int eventID) {
        // SparseIntArray gives 0 for an absent id, so an unknown event has count 0.
        return statCounts.get(eventID);
    }
}
