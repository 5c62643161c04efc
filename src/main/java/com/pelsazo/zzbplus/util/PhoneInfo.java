/*
 * Builds a URL query fragment that describes the device and the app, such as
 * "&os=Android&os_ver=...&model=...", for appending to a request. getAPN and getIMEI each supply a
 * single field and fall back to text instead of throwing.
 */
package com.pelsazo.zzbplus.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.xiaomi.R;

import java.net.URLEncoder;

public class PhoneInfo {

    public static String getPhoneInfo(Context mcotext) {
        String kmb_qry = "";
        TelephonyManager tm = (TelephonyManager) mcotext.getSystemService(Context.TELEPHONY_SERVICE);
        String android_id = "";
       // getDeviceId can throw, for example without phone-state permission, which leaves
       // android_id as "". On success "kmb" is appended, so a null id becomes "nullkmb".
       try {
           android_id = tm.getDeviceId() + "kmb";
       }catch (Exception e){
           e.printStackTrace();
       }

        try {
            // The apn field is added only when WifiUtil.HttpTest returns "ok". Most values go
            // through URLEncoder, but apn and imei are appended as they are. memo is "Operator"
            // followed directly by the encoded operator name, e.g. "&memo=OperatorABC".
            if(WifiUtil.HttpTest(mcotext).equals("ok"))
                            kmb_qry = "&os=Android&os_ver=" + URLEncoder.encode(Build.VERSION.RELEASE)
                            + "&model=" + URLEncoder.encode(Build.MODEL)
                            + "&apn=" + getAPN(mcotext)
                            + "&imei=" + android_id
                            + "&app=" + URLEncoder.encode(mcotext.getString(R.string.app_name))
                            + "&app_ver=" + URLEncoder.encode(mcotext.getPackageManager().getPackageInfo(mcotext.getPackageName(), 0).versionName)
                           + "&memo=Operator" + URLEncoder.encode(tm.getNetworkOperatorName());
            else
             kmb_qry = "&os=Android&os_ver=" + URLEncoder.encode(Build.VERSION.RELEASE)
                        + "&model=" + URLEncoder.encode(Build.MODEL)
                        + "&imei=" + android_id
                        + "&app=" + URLEncoder.encode(mcotext.getString(R.string.app_name))
                        + "&app_ver=" + URLEncoder.encode(mcotext.getPackageManager().getPackageInfo(mcotext.getPackageName(), 0).versionName)
                        + "&memo=Operator" + URLEncoder.encode(tm.getNetworkOperatorName());


        } catch (PackageManager.NameNotFoundException e) {
            // If this package's own info cannot be found, kmb_qry stays "" and the empty string is
            // returned.
            e.printStackTrace();
        }
        Log.i("##debug", kmb_qry);
        return kmb_qry;
    }


    public static String getAPN(Context context) {
        String net = "";
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no active network; the resulting
            // exception is caught and net becomes "".
            net = cm.getActiveNetworkInfo().getExtraInfo();
        }catch (Exception e){
            e.printStackTrace();
            net = "";
        }

        // Appending "" turns a null extra-info value into the text "null".
        return net + "";
    }



    /**
     * Uses the same rule as getPhoneInfo: the device id with "kmb" appended, or "" if the lookup
     * throws.
     */
    public static String getIMEI(Context mcotext) {
        String android_id = "";
        try {
            TelephonyManager tm = (TelephonyManager) mcotext.getSystemService(Context.TELEPHONY_SERVICE);
            android_id = tm.getDeviceId() + "kmb";
        }catch (Exception e){
            e.printStackTrace();
        }

        return android_id;
    }

}
