package com.pelsazo.ds.activity.callrecode;

import android.database.Cursor;
import android.provider.CallLog;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.databinding.ListToolbarViewBinding;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rxaa.df.ActCompat;

/**
 * Call recording settings (page jixin): the CallHistoryAdapter header (capture and recording
 * switches, recording folder) above the phone's latest calls.
 */
public class CallRecordSetActivity extends ActCompat {
    CallHistoryAdapter adapter;

    @Override
    public void onCreateEx() throws Exception {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListToolbarViewBinding tb = ListToolbarViewBinding.inflate(getLayoutInflater(), root, true);
        ListView list = new ListView(this);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        new ListToolbarView(this, tb, "通话录音");
        adapter = new CallHistoryAdapter(this, calls());
        list.setAdapter(adapter);
    }

    /** The phone's latest 50 calls, newest first. */
    List<CallLogModel> calls() {
        List<CallLogModel> l = new ArrayList<>();
        try (Cursor c = getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls._ID, CallLog.Calls.NUMBER,
                CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION}, null, null, CallLog.Calls.DATE + " DESC")) {
            while (c != null && c.moveToNext() && l.size() < 50) {
                CallLogModel m = new CallLogModel(this);
                m.ID = c.getString(0);
                m.num = c.getString(1) == null ? "" : c.getString(1);
                m.inout_flag = c.getInt(2) == CallLog.Calls.OUTGOING_TYPE ? 1 : 0;
                m.callTime = c.getLong(3);
                m.callDuration = c.getInt(4);
                m.call_flag = m.callDuration > 0 ? 1 : 0;
                m.datestr = new SimpleDateFormat("yyyyMMddHHmmss").format(m.callTime);
                l.add(m);
            }
        } catch (SecurityException e) {
            // Without the call-log permission only the settings show.
        }
        return l;
    }

    @Override
    public void onDestoryEx() throws Exception {
        EventBus.getDefault().unregister(adapter);
    }
}
