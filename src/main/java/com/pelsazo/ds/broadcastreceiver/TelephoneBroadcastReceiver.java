/*
 * Shows customer details for phone calls while the user is logged in. On a broadcast, if the
 * "kuaimubiao" preferences have "islogin" set, it registers one call-state listener for the whole
 * process. Ringing and off-hook check the last caller number with apiDS.funCHeckNewPhoneNum, and a
 * matching customer is shown in the KeHuLaiDianXianShi overlay. Idle removes the overlay and
 * checks the number again, then may open the tonghuasuijiact page. The listener works through this
 * instance's context, spkmb and phoneNumber fields, so those come from the broadcast that
 * registered it.
 */
package com.pelsazo.ds.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.callrecode.CallLogModel;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.util.PhoneNumUtil;
import com.pelsazo.ds.view.KeHuLaiDianXianShi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

public class TelephoneBroadcastReceiver extends BroadcastReceiver {
    /**
     * Read afresh on each broadcast; the listener reads the "kehulaidian" and "tonghuasuiji" flags
     * from it at call time, so changes take effect without registering again.
     */
    SharedPreferences spkmb;
    Context context;
    /**
     * Holds the last non-empty number from the listener and is never cleared, so later events that
     * report an empty number reuse the previous caller's number.
     */
    String phoneNumber = "";

    /**
     * Static so the registration outlives this receiver object; non-null means a listener has
     * already been registered.
     */
    static TelephonyManager tm;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        Log.i("########@@@", "TelephoneBroadcastReceiver: " + intent.getStringExtra("state"));
        spkmb = context.getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);

        if (spkmb.getBoolean("islogin", false)) {
            try {
                Log.i("##debug", "tm " + (tm == null ? "null" : "not null"));
                // Registers only once per process, on the first broadcast seen while logged in
                // where registration succeeds.
                // The listener then uses this first instance's context, preferences and
                // phoneNumber.
                if (tm == null) {
                    TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    manager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
                    tm = manager;
                }
            } catch (Exception e) {
                Log.w("##debug", "register call state listener", e);
            }
        }
    }


    PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            Log.i("##debug", "state:" + state + "号码：" + incomingNumber + "#");
            // An empty number leaves the stored one unchanged.
            if (incomingNumber.length() > 0) {
                phoneNumber = incomingNumber;
            }
            switch (state) {
                // Ringing and off-hook take the same path; the isShow check below stops a second
                // lookup once the overlay is up.
                case TelephonyManager.CALL_STATE_RINGING://电话等待接听
                    laiquDianXianShi();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://电话接听
                    laiquDianXianShi();
                    break;
                case TelephonyManager.CALL_STATE_IDLE://电话挂机
                    suiJi();
                    break;
                default:
                    break;
            }
        }
    };

    //来去电显示
    public void laiquDianXianShi() {
        Log.i("##debug", "laiquDianXianShi");
        // The overlay is opt-in through the "kehulaidian" preference flag.
        if (spkmb.getBoolean("kehulaidian", false)) {
            if (phoneNumber.length() > 0) {
                if (!KeHuLaiDianXianShi.getInst(context).isShow) {
                    JSONArray arr = new JSONArray();
                    arr.put(phoneNumber);
                    apiDS.funCHeckNewPhoneNum(arr).ok(ret -> {
                        try {
                            if (ret != null) {
                                // The response is keyed by each number sent, so the single number
                                // at index 0 selects its entry, and only "ret" equal to 1 shows
                                // the overlay.
                                JSONObject item = ret.optJSONObject(arr.getString(0));
                                if (item.optInt("ret") == 1) {
                                    KeHuLaiDianXianShi.getInst(context).showDialog(1, ret,phoneNumber);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Returning null stands in for Kotlin's Unit in this Java lambda.
                        return null;
                    });
                }
            }
        }
    }

    public synchronized void suiJi() {
        // Removed on every idle event, even when no number was ever seen.
        KeHuLaiDianXianShi.getInst(context).removeView();

        if (phoneNumber.length() > 0) {
            try {

                JSONArray arr = new JSONArray();
                arr.put(phoneNumber);
                apiDS.funCHeckNewPhoneNum(arr).ok(ret -> {
                    if (ret != null) {
                        try {
                            Log.i("##debug", "TongHuaSuiJi  " + ret);

                            JSONObject item = ret.optJSONObject(arr.getString(0));
                            if (item.optInt("ret") == 1) {

                                // Page parameters use the number from the newest call-log entry,
                                // not phoneNumber.
                                CallLogModel call = PhoneNumUtil.getNewlyCall(context);
                                // Incoming calls with zero duration count as unanswered and give
                                // type 0; for example, inout_flag 1 with duration 35 gives type 1,
                                // as does any call with another flag.
                                if (call.inout_flag == 1 && call.callDuration == 0) {
                                    Log.i("##debug", "未接听############");
                                    if (spkmb.getBoolean("tonghuasuiji", false)) {
                                        // The whole response is appended as JSON text to the query
                                        // string without encoding.
                                        PageManage.tonghuasuijiact.go(context, "type=0&number=" + call.num + "&numberinfo=" + ret);
                                    }
                                } else {
                                    if (spkmb.getBoolean("tonghuasuiji", false)) {
                                        PageManage.tonghuasuijiact.go(context, "type=1&number=" + call.num + "&numberinfo=" + ret);
                                    }
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return null;
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
