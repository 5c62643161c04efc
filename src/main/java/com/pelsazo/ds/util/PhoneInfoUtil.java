package com.pelsazo.ds.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.xiaomi.R;
import com.pelsazo.zzbplus.Application;

import java.io.IOException;
import java.util.Locale;

import rxaa.df.df;

/**
 *
 * android获取手机信息
 */

public class PhoneInfoUtil {

    public enum PhoneType{
        huawei,xiaomi,meizu,sanxing,other
    }

    public String  phoneBrand= Build.MANUFACTURER;//手机品牌


    private  static  PhoneInfoUtil appUtil=null;

    private  PhoneInfoUtil(){}


    /**
     * Lazily creates one shared instance on the first call and returns that same instance
     * afterwards.
     */
    public  static PhoneInfoUtil getData(){
        if(appUtil==null){
            appUtil=new PhoneInfoUtil();
        }

        return appUtil;
    }

    /**
     * Compares the upper-cased manufacturer by exact match. Any other manufacturer string yields
     * other.
     */
    public PhoneType getPhoneType(){

        PhoneType type=PhoneType.other;

        if(phoneBrand.toUpperCase().equals("HUAWEI")){
            type=PhoneType.huawei;
        }
        if(phoneBrand.toUpperCase().equals("XIAOMI")){
            type=PhoneType.xiaomi;
        }
        if(phoneBrand.toUpperCase().equals("MEIZU")){
            type=PhoneType.meizu;
        }

        if(phoneBrand.toUpperCase().equals("SAMSUNG")){
            type=PhoneType.sanxing;
        }

        return  type;
    }



    public String  getCallRecPath(){// 录音路径

        // A non-empty value saved under "path" in the "jixin" preferences takes precedence over
        // the default.
        final SharedPreferences sharedPreferences = df.getAppContext().getSharedPreferences("jixin", Context.MODE_PRIVATE);
        String path=sharedPreferences.getString("path","");
        if(path.length()>0){
            return path;
        }

        String res="";
        try {
            Environment.getExternalStorageDirectory().getCanonicalPath().toString();
            res="";
        } catch (IOException e) {
            e.printStackTrace();
        }
        return  res;
    }



    public String  getRootPath(){

        String res="";


            try {
                // Stays an empty string if resolving the canonical path throws.
                res= Environment.getExternalStorageDirectory().getCanonicalPath().toString();
            } catch (IOException e) {
                e.printStackTrace();
            }


        return  res;
    }





    public static String getPhoneInfo(){

        Context context= Application.getContext();


        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator= tm.getNetworkOperatorName();
        String language= Locale.getDefault().getLanguage();

        // When the connectivity test answers "ok", the query includes apn and starts with "os=".
        // Otherwise apn is left out and the string starts with "&os=".
        if(WifiUtil.HttpTest(context).equals("ok")){
            String info="os=Android"+"&os_ver="+ android.os.Build.VERSION.RELEASE+
                    "&model="+ android.os.Build.MODEL+"&apn="+ getAPN(context)+
                    "&imei="+ getIMEI(context)+
                    "&app="+ context.getResources().getString(R.string.app_name)+
                    "&app_ver="+ context.getResources().getString(com.pelsazo.hyquick.R.string.version)+
                    "&memo=Operator"+operator+"&language="+language;

            return  info;

        }else{
            String info="&os=Android"+"&os_ver="+ android.os.Build.VERSION.RELEASE+
                    "&model="+ android.os.Build.MODEL+
                    "&imei="+ getIMEI(context)+
                    "&app="+ context.getResources().getString(R.string.app_name)+
                    "&app_ver="+ context.getResources().getString(com.pelsazo.hyquick.R.string.version)+
                    "&memo=Operator"+operator+"&language="+language;
            return  info;
        }

    }

    /**
     * Returns an empty string if any step throws, for example when there is no active network and
     * the info is null.
     */
    public static String getAPN( Context context) {
        String networkTypeString="";
        try {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connManager.getActiveNetworkInfo(); // 获取活动网络连接信息
           networkTypeString = info.getExtraInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return networkTypeString;
    }

    @SuppressLint("MissingPermission")
    public static String  getIMEI(Context context){




        // The ID is produced once and stored in imei.xt. Later calls only read that file, so a
        // changed device ID is not picked up.
        if(!FileUtil.isExistDataFile("imei.xt")){
            // This placeholder is kept if reading the device ID throws.
            String imei="aaaaaaaaa";
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // String concatenation turns a null device ID into "null" before the suffix is
                // added.
                imei=tm.getDeviceId()+"kmb";
            } catch (Exception e) {
                e.printStackTrace();
            }

            if(imei!=null&&imei.length()==0){
                imei="bbbbbbbbbbbb";
            }


            FileUtil.saveDataToFile(imei, "imei.xt");

        }

        String imei=FileUtil.loadDataFromFile("imei.xt");

        return  imei;
    }
}
