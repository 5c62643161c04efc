package com.pelsazo.ds.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.CallLog;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.callrecode.CallLogModel;
import com.pelsazo.ds.activity.callrecode.MobileService;

import java.io.File;
import java.text.SimpleDateFormat;

/**
 * Reads the phone's call log (CallLog.Calls) into CallLogModel entries: type 0 (call),
 * inout_flag 0 incoming / 1 outgoing, call_flag 1 connected / 0 not, datestr yyyyMMddHHmmss.
 */
public class PhoneNumUtil {

    /**
     * Imports the calls made since the last import into the call history (MobileService), each
     * with its recording looked up (isOK: search all storage when no recording folder is known yet)
     * and copied into the call folder. Returns how many were imported; 0 when the service is not
     * running.
     */
    public static int addOLdLog(Context context, boolean isOK) {
        if (MobileService.mobileService == null) return 0;
        SharedPreferences sp = context.getSharedPreferences("jixin", Context.MODE_PRIVATE);
        long since = sp.getLong("oldlog_time", 0);
        int num = 0;
        try (Cursor c = query(context, CallLog.Calls.DATE + ">?", new String[]{"" + since}, CallLog.Calls.DATE + " ASC")) {
            while (c != null && c.moveToNext()) {
                CallLogModel model = toModel(context, c);
                model.initPhoneCallPath(model.callTime, isOK);
                if (model.filePath.length() > 0) {
                    // The recording is kept as a copy under the app's call folder, named like the
                    // app's own recordings (user, call time, the file's extension).
                    int dot = model.filePath.lastIndexOf('.');
                    model.locaName = user() + MobileService.TimeStamp2Date(model.callTime)
                            + (dot > model.filePath.lastIndexOf('/') ? model.filePath.substring(dot) : "");
                    FileUtil.copyfile(new File(model.filePath), new File(FileUtil.getRootCallPath() + model.locaName), true);
                }
                MobileService.mobileService.saveCallLog(model);
                since = model.callTime;
                num++;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        sp.edit().putLong("oldlog_time", since).apply();
        return num;
    }

    /** The latest call in the phone's call log, null when there is none. */
    public static CallLogModel getNewlyCall(Context context) {
        try (Cursor c = query(context, null, null, CallLog.Calls.DATE + " DESC")) {
            return c != null && c.moveToFirst() ? toModel(context, c) : null;
        }
    }

    private static String user() {
        try {
            return DsClass.getInst().loginRes.getOccn() + DsClass.getInst().loginRes.getPart();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static Cursor query(Context context, String where, String[] args, String order) {
        return context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION},
                where, args, order);
    }

    private static CallLogModel toModel(Context context, Cursor c) {
        CallLogModel model = new CallLogModel(context);
        model.ID = c.getString(0);
        model.num = c.getString(1) == null ? "" : c.getString(1);
        int type = c.getInt(2);
        model.inout_flag = type == CallLog.Calls.OUTGOING_TYPE ? 1 : 0;
        model.callTime = c.getLong(3);
        model.callDuration = c.getInt(4);
        model.call_flag = model.callDuration > 0 ? 1 : 0;
        model.datestr = new SimpleDateFormat("yyyyMMddHHmmss").format(model.callTime);
        return model;
    }
}
