package com.pelsazo.ds.activity.callrecode;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.util.Log;

import com.pelsazo.ds.DateUtil;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.ds.util.PhoneInfoUtil;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.df;

public class CallLogModel {

    public String  num = "";
    public int   type = 0;//通话记录类型
    public int   inout_flag = 1;
    public int   call_flag = 0;//接听与拒接电话类型
    public String contentstr = "";
    public  int   callDuration = 0;// 通话时长
    public String datestr = "";//通话时间
    public  long   callTime = 0L;//通话时间


    public  String      filePath ="";
    public  String      locaName ="";
    public String          ID ="";
    public boolean iscus = false,isupTXJL = false ,isUp = false,isBl=false ;


    /**
     * isBl is not written, so it resets to false when rebuilt through the JSON constructor.
     */
    public JSONObject  getJson() {

        JSONObject  jsonObject = new JSONObject();
        try {
            jsonObject.put("num",num);
            jsonObject.put("type",type);
            jsonObject.put("inout_flag",inout_flag);
            jsonObject.put("call_flag",call_flag);
            jsonObject.put("contentstr",contentstr);
            jsonObject.put("callDuration",callDuration);
            jsonObject.put("datestr",datestr);
            jsonObject.put("callTime",callTime);
            jsonObject.put("filePath",filePath);
            jsonObject.put("locaName",locaName);
            jsonObject.put("iscus",iscus);
            jsonObject.put("isUp",isUp);
            jsonObject.put("ID",ID);
            jsonObject.put("isupTXJL",isupTXJL);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return   jsonObject;
    }

    /**
     * The context is not used; all fields keep their defaults.
     */
    public   CallLogModel(Context  context){

    }



    /**
     * Missing keys keep their field defaults. A value of the wrong type throws, and the keys read
     * after it keep their defaults, so callDuration, read last, is lost first.
     */
    public   CallLogModel(JSONObject   jsonObject){
        try {
            if (jsonObject.has("num")) { num =  jsonObject.getString("num");}
            if (jsonObject.has("type")) { type =  jsonObject.getInt("type");}
            if (jsonObject.has("inout_flag")) { inout_flag = jsonObject.getInt("inout_flag");}
            if (jsonObject.has("call_flag")) { call_flag = jsonObject.getInt("call_flag");}
            if (jsonObject.has("contentstr")) { contentstr =  jsonObject.getString("contentstr");}
            if (jsonObject.has("callTime")) { callTime = jsonObject.getLong("callTime");}
            if (jsonObject.has("datestr")) { datestr =  jsonObject.getString("datestr");}
            if (jsonObject.has("filePath")) { filePath = jsonObject.getString("filePath");}
            if (jsonObject.has("locaName")) { locaName = jsonObject.getString("locaName");}
            if (jsonObject.has("ID")) { ID = jsonObject.getString("ID");}
            if (jsonObject.has("iscus")) { iscus = jsonObject.getBoolean("iscus");}
            if (jsonObject.has("isUp")) { isUp = jsonObject.getBoolean("isUp");}
            if (jsonObject.has("isupTXJL")) { isupTXJL = jsonObject.getBoolean("isupTXJL");}
            if (jsonObject.has("callDuration")) { callDuration = jsonObject.getInt("callDuration") ;}
        }catch ( JSONException e){
            e.printStackTrace();
        }
    }

    public    JSONObject  getUPJson() {

        JSONObject  jsonObject = new JSONObject();
        try {
            jsonObject.put("dtname","msg_log");
            jsonObject.put("stype","1");
            jsonObject.put("ftype","mp3");
            jsonObject.put("oss_key",locaName);

            // File.length() gives 0 when the file does not exist, so fsize is 0 in that case.
            File    file = new  File( FileUtil.getRootCallPath() +  locaName);
            jsonObject.put("fsize",file.length());

            // Strips every ".mp3" occurrence; "a.mp3" becomes "a".
            jsonObject.put("fname",locaName.replace(".mp3",""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return   jsonObject;
    }


    public  void   initPhoneCallPath( final long  callTime ,  boolean   isOK){
        BaseUtil.saveLogToTxt("bk","初始化录音位置");
            // Runs at most once per model: once filePath is set, later calls keep the first match.
            if (filePath.length() > 0) return;

            try {

                BaseUtil.saveLogToTxt("jixin1", "查找录音" + DateUtil.time2Str("yyyy-MM-dd HH:mm:ss", callTime));

                Context context = df.getAppContext();

                 SharedPreferences  spCallPath = context.getSharedPreferences("jixin", Context.MODE_PRIVATE);
                final  String   callPath = PhoneInfoUtil.getData().getCallRecPath();
                BaseUtil.saveLogToTxt("bk","录音位置："+callPath);

                Log.e("1111111111callPath=",callPath);


                if (callPath.length() > 0) {
                    // If the directory cannot be listed, listFiles returns null, and the exception
                    // this causes is swallowed below, leaving filePath empty.
                    List<File> files = Arrays.asList(new File(callPath).listFiles());
                    // Sorted oldest first by lastModified, so the first file that matches wins.
                    // The long difference is reduced to -1, 0 or 1 rather than cast to int, so
                    // large gaps cannot flip the sign.
                    Collections.sort(files, new Comparator<File>() {
                        @Override
                        public int compare(File o1, File o2) {
                            long diff = o1.lastModified() - o2.lastModified();
                            if (diff > 0)
                                return 1;
                            else if (diff == 0)
                                return 0;
                            else
                                return -1;//如果 if 中修改为 返回-1 同时此处修改为返回 1  排序就会是递减
                        }

                        @Override
                        public boolean equals(Object obj) {
                            return true;
                        }
                    });

                    if (files instanceof List) {
                        for (int i = 0; i < files.size(); i++) {
                            File file = files.get(i);
                            if (file.isFile()) {
                                String filename = file.getName().replaceAll(" ", "");
                                String fileNumber = num;

                                long    modify_time = file.lastModified();

                                String  timeStr =new SimpleDateFormat("yyyyMMddHHmmss").format(modify_time);

                                // A name match needs the file's modification time, formatted to
                                // the second, to equal datestr exactly. datestr must parse as a
                                // long, otherwise the exception ends the search through the outer
                                // catch.
                                if (timeStr.compareTo(datestr)==0  && timeStr.compareTo(  "" + (Long.valueOf(datestr)+ callDuration)  )<=0   ){

                                    filePath = file.getAbsolutePath();
                                    // commit is synchronous, so the directory is stored before the
                                    // method returns.
                                    spCallPath.edit().putString("path",file.getParent()).commit();
                                    isBl = true;
                                    BaseUtil.saveLogToTxt("jixin1", "1路径：" + filePath + " 通话时间："
                                            +  DateUtil.time2Str("yyyy-MM-dd HH:mm:ss", callTime) +
                                            " 文件时间：" + DateUtil.time2Str("yyyy-MM-dd HH:mm:ss", modify_time));

                                    return;

                                } else if (file.getName().toLowerCase().endsWith(".mp3") || file.getName().toLowerCase().endsWith(".wav")
                                        || file.getName().toLowerCase().endsWith(".amr") || file.getName().toLowerCase().endsWith(".aac")
                                        || file.getName().toLowerCase().endsWith(".m4a")  || file.getName().toLowerCase().endsWith(".awb")) {
                                    long timecj =  modify_time- callTime;
                                    // Fallback for audio files: modified from 5 s before callTime
                                    // up to 60 s after it. For example, a file modified 30000 ms
                                    // after the call gives timecj 30000 and is taken.
                                    if (modify_time >= callTime - 5000 && modify_time <= callTime+1*60*1000 ){
                                        // At exactly 60000 ms after the call, timecj stays 60000.
                                        // isBl is set but filePath stays empty, and the search
                                        // still stops.
                                        if(timecj>= 1*60*1000){
                                            timecj=60*1000;
                                        }
                                        isBl = true;
                                        if(timecj< 1*60*1000) {
                                            filePath = file.getAbsolutePath();
                                            spCallPath.edit().putString("path",file.getParent()).commit();
                                        }
                                        BaseUtil.saveLogToTxt("jixin1", "2路径：" + filePath + " 通话时间："
                                                +  DateUtil.time2Str("yyyy-MM-dd HH:mm:ss", callTime) +
                                                " 文件时间：" + DateUtil.time2Str("yyyy-MM-dd HH:mm:ss", modify_time)+"  timecj:"+timecj);

                                        return;

                                    }
                                }
                            }
                        }
                        BaseUtil.saveLogToTxt("jixin1", "未找到录音");

                    }
                } else if (isOK) {

                    try {
                            BaseUtil.saveLogToTxt("bk","STORAGE_SERVICE：");
                          // Needs a current activity; without one, the exception is caught below
                          // and nothing is searched.
                          StorageManager storageManager = (StorageManager) df.getCurrentActivity().getSystemService(Context.STORAGE_SERVICE);
                          Method getVolumePathsMethod = StorageManager.class.getMethod("getVolumePaths");
                          getVolumePathsMethod.setAccessible(true);

                        BaseUtil.saveLogToTxt("bk","获取到STORAGE_SERVICE：");
                                try {
                                    //调用StorageManager的getVolumePaths方法获取储存设备的路径集合
                                    Object invoke = getVolumePathsMethod.invoke(storageManager);
                                    String[] paths = (String[]) invoke;
                                    for (int i = 0; i < paths.length; i++) {
                                        getAllFiles(new File(paths[i]), callTime, 0);
                                    }
                                } catch (InvocationTargetException e) {
                                    e.printStackTrace();
                                }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }



    }

    /**
     * callTime is unboxed in the comparisons, so a null value throws.
     */
    public void getAllFiles(File rootPath , Long   callTime , int  ceng) {
        Log.e("getAllFiles rootPath", Environment.getExternalStorageState());
        // Skips app data, hidden folders at the storage root and the camera folder.
        if (rootPath.getPath().contains("/storage/emulated/0/Android")||rootPath.getPath().contains("/storage/emulated/0/.")||rootPath.getPath().contains("/storage/emulated/0/DCIM/Camera/") ){
            Log.e("getAllFiles", rootPath.toString());
            return;
        }

        Log.e("getAllFiles", rootPath.toString());

        Context context = df.getAppContext();

        SharedPreferences spCallPath = context.getSharedPreferences("jixin", Context.MODE_PRIVATE);

        // This app's own folder is never searched.
        if( rootPath.getPath().contains("/storage/emulated/0/belnetia/zzb")){
            return;
        }

        File[] files = rootPath.listFiles();

        if (files != null) {
            Log.e("getAllFiles  fileLength", "" + files.length);
            for (File file : files) {
                if (file.isDirectory()) {
                    getAllFiles(file, callTime, 1);
                } else {
                    long    modify_time = file.lastModified();

                    String  timeStr =new SimpleDateFormat("yyyyMMddHHmmss").format(modify_time);

                    if (timeStr.compareTo(datestr)==0  && timeStr.compareTo(  "" + (Long.valueOf(datestr)+ callDuration)  )<=0   ){

                        filePath = file.getAbsolutePath();
                        // The parent directory is saved under "path" in the "jixin" preferences;
                        // commit writes it before returning.
                        spCallPath.edit().putString("path",file.getParent()).commit();
                        isBl = true;
                        // Listeners for "jixin"/"czjs" learn that a recording was located during
                        // the full scan.
                        EventBus.getDefault().post(new MessageEvent("jixin","czjs"));
                        BaseUtil.saveLogToTxt("jixin1", "定位到路径"+ filePath);
                        return;

                    } else {
                        BaseUtil.saveLogToTxt("getAllFiles jixin1", file.getPath());
                        if (file.getName().toLowerCase().endsWith(".mp3") || file.getName().toLowerCase().endsWith(".wav")
                                || file.getName().toLowerCase().endsWith(".amr") || file.getName().toLowerCase().endsWith(".aac")
                                || file.getName().toLowerCase().endsWith(".m4a")  || file.getName().toLowerCase().endsWith(".awb")    ) {

                            // The tolerance here is 2 s before the call, narrower than the 5 s
                            // used for the known directory.
                            if (modify_time >= callTime - 2000 && modify_time <= callTime+1*60*1000 ){
                                long timecj =  modify_time- callTime;
                                // As above, a file modified exactly 60000 ms after the call only
                                // sets isBl.
                                if(timecj< 1*60*1000) {
                                    filePath = file.getAbsolutePath();
                                    spCallPath.edit().putString("path",file.getParent()).commit();
                                    BaseUtil.saveLogToTxt("jixin1", "定位到路径"+ filePath);
                                }
                                isBl = true;
                                EventBus.getDefault().post(new MessageEvent("jixin","czjs"));
                                return;
                            }
                        }
                    }
                }
            }


        }

    }



}
