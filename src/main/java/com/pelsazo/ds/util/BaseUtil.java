package com.pelsazo.ds.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.pelsazo.ds.DateUtil;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.callrecode.CallLogModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.df;

public class BaseUtil {

    /**
     * 根据资源名字和类型获取id
     */
    public static int getResId(Context context, String resourceName, String type) {
        int id = 0;
        try {
            id = context.getResources().getIdentifier(resourceName, type, context.getPackageName());//初始化顺利的话id>0,失败的话id=0
        } catch (Exception e) {
            return 0;
        }
        return id;
    }


    /**
     * 根据汉字获取字符id
     */
    public static int getResIdWithPinYin(Context context, String resourceName, String type) {
        int id = 0;
        try {
            resourceName = PinYin.getQuanPin(resourceName).replace("/", "");
            id = context.getResources().getIdentifier(resourceName, type, context.getPackageName());//初始化顺利的话id>0,失败的话id=0
        } catch (Exception e) {
            return 0;
        }
        return id;
    }

    public static String stringToUnicode(String a) {//z中英文混排
        String str = "";
        int i = 0;
        for (i = 0; i < a.length(); i++) {
            char s0 = a.charAt(i);
            if (s0 > 255) {
                str += "\\\\u" + Integer.toHexString((int) s0);
            }
        }
        return str;
    }

    public static String decodeUnicode(String dataStr) {

        int start = 0;
        int end = 0;
        final StringBuffer buffer = new StringBuffer();
        while (start > -1) {
            end = dataStr.indexOf("\\u", start + 2);
            String charStr = "";
            if (end == -1) {
                charStr = dataStr.substring(start + 2, dataStr.length());
            } else {
                charStr = dataStr.substring(start + 2, end);
            }
            char letter = (char) Integer.parseInt(charStr, 16); // 16进制parse整形字符串。
            buffer.append(new Character(letter).toString());
            start = end;
        }
        return buffer.toString();
    }

    public static String encodeEmoji(String input) {

        String pattern = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]";
        Pattern pt = Pattern.compile(pattern);
        Matcher m = pt.matcher(input);
        while (m.find()) {
            String emojiStr = m.group();
            if (emojiStr.length() > 0) {
                String uni = stringToUnicode(emojiStr);
                if (uni.length() > 0) {
                    input = input.replaceAll(emojiStr, "*EM:{\"" + uni + "\"}*");
                    String ss = input.substring(0, 9);
                    if (input.length() >= 10 && input.substring(0, 9).equals("[XTEMOJI]")) {

                    } else {
                        input = "[XTEMOJI]" + input;
                    }
                }
            }
        }
        return input;
    }

    public static String int2Wan(int a) {
        String fhstr = "";
        int num = Math.round(a / 100); // 去掉后2位数字
        int ghw = (int) Math.floor(num / 100);
        int gwser = num % 100;
        if (gwser == 0) {
            fhstr = ghw + "";
        } else {
            if (gwser > 9) {
                fhstr = ghw + "." + gwser; // 保留2位数，直接变字符串，
            } else {
                fhstr = ghw + ".0" + gwser; // 保留2位数，直接变字符串，
            }
        }
        return fhstr;
    }


    public static String getCnStr(String a) {
        Double b = 0.0;
        try {
            b = Double.parseDouble(a.replace(",", ""));
        } catch (Exception e) {
            return "0元";
        }
        String fhstr = "0元";
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();

        df.setMaximumFractionDigits(1);

        if (b > 9950) {
            fhstr = df.format(b / 10000) + "万";
        } else if (b > 995) {
            fhstr = df.format(b / 1000) + "千";
        } else if (b > 95) {
            fhstr = df.format(b / 100) + "百";
        } else if (b >= 0) {
            fhstr = df.format(b) + "元";

        }
        return fhstr.replace(",", "");
    }

    public static String getCnStr2(int b) {
        String fhstr = "0元";
        DecimalFormat df = new DecimalFormat("0.0");


        if (b > 9950 && b < 100000) {
            fhstr = df.format(b / (float) 10000);
            String[] bbb = fhstr.split("\\.");
            if (bbb.length > 0) {
                fhstr = bbb[0] + "万";
                if (bbb.length > 1 && Integer.parseInt(bbb[1]) > 0)
                    fhstr += (bbb[1]);
            }
        } else if (b > 995 && b < 10000) {
            fhstr = df.format(b / (float) 1000);
            String[] bbb = fhstr.split("\\.");
            if (bbb.length > 0) {
                fhstr = bbb[0] + "千";
                if (bbb.length > 1 && Integer.parseInt(bbb[1]) > 0)
                    fhstr += (bbb[1]);
            }
        } else if (b > 95 && b < 1000) {
            fhstr = df.format(b / (float) 100);
            String[] bbb = fhstr.split("\\.");
            if (bbb.length > 0) {
                fhstr = bbb[0] + "百";
                if (bbb.length > 1 && Integer.parseInt(bbb[1]) > 0)
                    fhstr += (bbb[1]);
            }
        } else if (b >= 100000) {
            fhstr = df.format(b / (float) 10000);
            String[] bbb = fhstr.split("\\.");
            if (bbb.length > 0) {
                fhstr = bbb[0] + "万";

            }
        } else if (b >= 0 && b < 100) {
            fhstr = b + "元";
        }
        return fhstr.replace(",", "");
    }

    //stringToCalendar
    public static Calendar stringToCalendar(String strValues) {


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(strValues);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }

        return calendar;
    }

    public static long getTime(String strValues) {
        long ytime = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  //设置想要的时间格式
        try {
            ytime = sdf.parse(strValues).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ytime;
    }

    //getTime2
    public static long getTime2(String strValues) {
        long ytime = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");  //设置想要的时间格式
        try {
            ytime = sdf.parse(strValues).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ytime;
    }

    //getTime3
    public static long getTime3(String strValues) {
        long ytime = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  //设置想要的时间格式
        try {
            ytime = sdf.parse(strValues).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ytime;
    }

    public static String getFormatTimesss(Long ytime) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");  //设置想要的时间格式
        return sdf.format(new Date(ytime));
    }

    public static String getFormatTimess(Long ytime) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  //设置想要的时间格式
        return sdf.format(new Date(ytime));
    }

    public static String getFormatTime(Long ytime) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");  //设置想要的时间格式
        return sdf.format(new Date(ytime));
    }

    public static String getStrMonth(Long ytime) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");  //设置想要的时间格式
        return sdf.format(new Date(ytime));
    }

    public static String getStrDay(Long ytime) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  //设置想要的时间格式
        return sdf.format(new Date(ytime));
    }

    public static String getStrTime(Long ytime) {

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");  //设置想要的时间格式
        return sdf.format(new Date(ytime));
    }

    //getstrFormatTime
    public static String getstrFormatTime(long ytime) {

        long curtime = System.currentTimeMillis();
        Date xianzai = new Date(curtime);

        curtime = curtime - (xianzai.getHours() * 60 * 60 + xianzai.getMinutes() * 60 + xianzai.getSeconds()) * 1000;
        String time = "";
        if (ytime >= curtime) {
            time = "今天  " + getStrTime(ytime);
        } else {
            curtime = curtime - 1000 * 60 * 60 * 24;
            if (ytime >= curtime) {
                time = "昨天  " + getStrTime(ytime);
            } else {
                curtime = curtime - 1000 * 60 * 60 * 24;
                if (ytime >= curtime) {
                    time = "前天  " + getStrTime(ytime);
                } else {
                    time = new SimpleDateFormat("yyyy-MM-dd").format(new Date(ytime));  //设置想要的时间格式
                }
            }
        }
        return time;
    }

    public static String decimalFormat(int len, String str) {
        if (str.length() > 0) {
            DecimalFormat df = new DecimalFormat();
            df.setRoundingMode(RoundingMode.HALF_UP);
            df.setMinimumFractionDigits(len);
            return df.format(Double.parseDouble(str)).replace(",", "").replace("NaN", "100");
        } else {
            return "";
        }
    }

    public static void copyToClipboard(Context context, String message, String toastStr) {//复制指定文 
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, message);
        cm.setPrimaryClip(mClipData);
        if (toastStr.length() > 0) {
            Toast.makeText(context, toastStr, Toast.LENGTH_LONG).show();
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {//没有安装
            return false;
        } else {//已经安装
            return true;
        }
    }

    public static void openApp(Context context, String packageName) {
        Intent intent = new Intent();
        intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }


    public static void openBrowser(Context context, String address) {
        context.startActivity(new Intent()
                .setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse(address)));
    }

    /**
     * dip转为PX
     */
    public static int dip2px(Context context, float DpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (DpValue * density + 0.5f);
    }

    /**
     * PX转DIP
     */
    public static int px2dip(Context context, float pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / density + 0.5f);
    }

    //检测应用是否安装

    public static boolean isHaveApp(Context context, String pkgName) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equals(pkgName)) {
                return true;
            }
        }

        return false;
    }

    public static String getWeekDay(Date date) {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

    public static Date getThisWeekMonday(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // 获得当前日期是一个星期的第几天
        if (1 == cal.get(Calendar.DAY_OF_WEEK)) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        // 设置一个星期的第一天，按中国的习惯一个星期的第一天是星期一
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        // 获得当前日期是一个星期的第几天
        int day = cal.get(Calendar.DAY_OF_WEEK);
        // 根据日历的规则，给当前日期减去星期几与一个星期第一天的差值
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - day);
        return cal.getTime();

    }


    public static Date getNextWeekMonday(Date date) {
        Calendar cal = Calendar.getInstance();
        date = getThisWeekMonday(date);
        cal.setTime(date);
        cal.add(Calendar.DATE, 7);
        return cal.getTime();

    }

    public static Date nextMonthFirstDate() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.MONTH, 1);
        return cal.getTime();

    }

    public static void hiddenKeyboard(Context context, EditText edit) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    public static String getGid(String did) throws Exception {

        // gid = 头 + 编号 + 数据库id + 公司前缀 + 公司编号 + 尾，各段为补零后的16进制

        String smid = did.split("\\|")[1];
        String did2 = "dt_" + did.split("\\|")[0];
        String headString = "aa";
        String tailString = "bbcc";

        String OtherNo = buweihexString(Integer.toHexString(Integer.parseInt(smid)), 6);
        //数据库id
        String dbid = buweihexString(Integer.toHexString(Integer.parseInt(DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject(did2).optString("code"))), 2);
        //公司名称

        String comid = DsClass.getInst().d.optJSONObject("session").optString("com");
        int len = getSubLength(comid);
        String comidTemp = comid.substring(0, len);
        String comString = buweihexString(string2HexString(comidTemp), 4);
        if (len == 3) {
            tailString = "bb";
            comString = buweihexString(string2HexString(comidTemp), 6);
        }
        String comidString = buweihexString(Integer.toHexString(Integer.parseInt(comid.substring(len))), 6);
        return headString + OtherNo + dbid + comString + comidString + tailString;
    }
    public static String getTestGid(String id,String comid) throws Exception {

        // gid = 头 + 编号 + 数据库id + 公司前缀 + 公司编号 + 尾，各段为补零后的16进制

        String headString = "aa";
        String tailString = "bb";

        String OtherNo = buweihexString(Integer.toHexString(Integer.parseInt(id)), 6);
        //数据库id
        String dbid = buweihexString(Integer.toHexString(3), 2);
        //公司名称
        int len = getSubLength(comid);
        String comidTemp = comid.substring(0, len);
        String comString = buweihexString(string2HexString(comidTemp), 6);

        String comidString = buweihexString(Integer.toHexString(Integer.parseInt(comid.substring(len))), 6);
        return headString + OtherNo + dbid + comString + comidString + tailString;
    }


    public static String buweihexString(String rt, int datalen) {

        if (rt.length() < datalen) {
            rt = "0" + rt;
            return buweihexString(rt, datalen);
        } else {
            return (rt);
        }
    }

    public static int getSubLength(String comidTemp) {

        char[] ch = comidTemp.toCharArray();
        int len = 1;
        for (int i = 0; i < ch.length; i++) {
            if (i < ch.length && ch[i] >= 'A' && ch[i] <= 'z') {
                len = i + 1;
            }
        }
        return len;
    }

    @NonNull
    public static String string2HexString(String comidTemp) {
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < comidTemp.length(); i++) {
            hexString.append(Integer.toHexString(comidTemp.charAt(i)));
        }
        return hexString.toString();
    }

    //是否滑到底部
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null)
            return false;

        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    //SynthesisStr
    public static String SynthesisStr(String array, String lxr_tb) {
        String eed = lxr_tb;
        try {
            MatchClass mc = new MatchClass();
            mc.Loaddata(array);
            eed = mc.match(lxr_tb);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return eed;
    }

    /**
     * 获取字段
     *
     * @param str
     * @return
     */
    public static String str2TableField(String str) {
        String fieldName = "";
        JSONObject fields = new JSONObject();
        ;
        try {
            fields.put("ribao:zj", "日报-今日总结")
                    .put("ribao:jh", "日报-明日计划")
                    .put("ribao:hf", "日报-回复");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        if (fields.has(str)) {
            fieldName = fields.optString(str);
        } else {
            String[] fieldStr = str.split("\\:");
            try {
                fieldName = DsClass.getInst().SafeGetJsonString("p,db,dt_" + fieldStr[0] + ",nm") + "-" + DsClass.getInst().SafeGetJsonString("p,db,dt_" + fieldStr[0] + ",fs," + fieldStr[1] + ",cn");
            } catch (Exception e) {

                e.printStackTrace();
            }


        }
        return fieldName;
    }

    /**
     * 将通话记录的list转唯字符串
     *
     * @param list
     * @return
     */
    public static String getListMode(List<CallLogModel> list) {
        String omode = "\n";
        for (CallLogModel callLogMode : list) {
            omode += callLogMode.getJson().toString();
        }
        return omode;
    }

    /**
     * @param name 文件名
     * @param data 文件内容
     */
    public static void saveLogToTxt(final String name, final String data) {
        if (name.equals("xiaoxi")) return;
        Log.e(name, data);
        String savepath = "";
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) { //检测有无SDcard卡
            savepath = Environment.getExternalStorageDirectory() + File.separator + "belnetia";  //  /belnetia/Logs
            if (!FileUtil.isExistDir(savepath)) {
                File dir = new File(savepath);
                dir.mkdirs();
            }
            savepath += File.separator + "Logs";
            if (!FileUtil.isExistDir(savepath)) {
                File dir = new File(savepath);
                dir.mkdirs();
            }
            savepath = savepath + File.separator + name + ".txt";
        } else {
            savepath = Environment.getDownloadCacheDirectory() + File.separator + "xtolls";
            if (!FileUtil.isExistDir(savepath)) {
                File dir = new File(savepath);
                dir.mkdirs();
            }
            savepath += File.separator + "Logs";
            if (!FileUtil.isExistDir(savepath)) {
                File dir = new File(savepath);
                dir.mkdirs();
            }
            savepath = savepath + File.separator + name + ".txt";
        }
        final String finalPath = savepath;

        //主线程
        df.runOnUi(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                try {

                    //如果文件到达10M的时候就把它删除
                    File logFile = new File(finalPath);
                    if (logFile.length() > 1024 * 1024 * 10) {
                        logFile.delete();
                    }
                    if (!logFile.exists()) {
                        File dir = new File(logFile.getParent());
                        dir.mkdirs();
                        logFile.createNewFile();
                    }

                    FileOutputStream fout = new FileOutputStream(logFile, true);
                    String time = DateUtil.date2Str("yyyy-MM-dd HH:mm:ss:SSS");
                    String line = time + " - " + data + "\r\n";
                    byte[] bytes = line.getBytes();
                    fout.write(bytes);
                    fout.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });


    }

    public static void setLanguage(Activity activity, String region) {
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        switch (region) {
            case "zh":
                configuration.locale = Locale.CHINA;
                break;
            case "en":
                configuration.locale = Locale.ENGLISH;
                break;
            default:
                break;
        }
        resources.updateConfiguration(configuration, displayMetrics);
    }

    public static boolean isEnglish() {
        try {
            String language = DsClass.getInst().SafeGetJsonString("session,property,kmb_langugae_android");
            String systemLanguage = Locale.getDefault().getLanguage();
            if (language.equals("")) {
                if (systemLanguage.equals("en")) {
                    return true;
                } else {
                    return false;
                }
            } else if (language.equals("en")) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String secToTime(int time) {
        if (time <= 0)
            return "0秒";
        if (time >= 60)
            return time / 60 + "分" + time % 60 + "秒";
        return time + "秒";
    }

    public static String toEmoji(String input) {
        String[] inti = input.split("\\*EM:\\{\"");
        String all = "";
        for (int i = 1; i < inti.length; i++) {
            String[] inti2 = inti[i].split("\"\\}\\*");
            if (inti2.length > 1) {
                all += decodeUnicode(inti2[0]) + inti2[1];
            } else {
                all += decodeUnicode(inti2[0]);
            }
        }

        return inti[0] + all;
    }


    public interface Filter {
        String filter(String input);
    }

    public static class EmojiFilter implements Filter {

        @Override
        public String filter(String input) {
            if (input.trim().isEmpty()) return input;

            Pattern p = Pattern.compile("[^\\u0000-\\uFFFF]");
            Matcher m = p.matcher(input);
            return m.replaceAll("");
        }

    }

    //随机读取一个头像图片并转为Base64
    public static String getHeadIcon(Activity activity) {
        int index = new Random().nextInt(16);
        AssetManager assets = activity.getResources().getAssets();
        String result = "";
        try {
            InputStream in = assets.open("headicon_" + index + ".png");
            byte[] buffer = new byte[102400];
            int count = 0;
            while (true) {
                int read = in.read();
                if (read == -1) {
                    break;
                }
                buffer[count] = (byte) read;
                count++;
            }
            result = Base64.encode(Arrays.copyOf(buffer, count));
            in.close();
            return result;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void saveVideoTogallery(Context activity, final File videoFile) {
        try {
            saveVideo(activity, videoFile);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void saveVideo(Context context, final File videoFile) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = getVideoContentValues(context, videoFile, System.currentTimeMillis());
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
    }

    public static ContentValues getVideoContentValues(Context context, File file, long time) {
        ContentValues values = new ContentValues();
        values.put("title", file.getName());
        values.put("_display_name", file.getName());
        values.put("mime_type", "video/mp4");
        values.put("datetaken", Long.valueOf(time));
        values.put("date_modified", Long.valueOf(time));
        values.put("date_added", Long.valueOf(time));
        values.put("_data", file.getAbsolutePath());
        values.put("_size", Long.valueOf(file.length()));

        return values;
    }


    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // 其次把文件插入到系统图库
        try {
            if (MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null) == null) {
                return;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(file.getAbsolutePath())));

        df.msg("图片已保存到相册");

    }

    public static String setMaximumFractionDigits(double val, int numOfDecimal) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(numOfDecimal);
        nf.setRoundingMode(RoundingMode.HALF_UP);
        return nf.format(val).replace(",", "");
    }


    public static String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    /**
     * session 内 对应 String的值
     *
     * @param key Session
     * @return
     */
    public static String getString_Session(String key) {
        try {
            return DsClass.getInst().d.getJSONObject("session").optString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * session 内 对应 int的值
     *
     * @param key Session
     * @return
     */
    public static int getInt_Session(String key) {
        try {
            return DsClass.getInst().d.getJSONObject("session").optInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * session_property 内 对应 String的值
     *
     * @param key Session
     * @return
     */
    public static String getString_Session_property(String key) {
        try {
            return DsClass.getInst().d.getJSONObject("session").getJSONObject("property").optString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * session_property 内 对应 int的值
     *
     * @param key Session
     * @return
     */
    public static int getInt_Session_property(String key) {
        try {
            return DsClass.getInst().d.getJSONObject("session").getJSONObject("property").optInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static boolean dsHasID(String id) {
        try {
            if (DsClass.getInst().d.optJSONObject("ds").has(id))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取session里面的权限设置
     *
     * @param fields
     * @return
     */
    public static int getSessionPower(String fields) {
        try {
            return DsClass.getInst().d.getJSONObject("session").getJSONObject("power").optInt(fields);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 转品牌成中文
     *
     * @return
     */
    public static String getBrandName(String brand) {
        String mBrandGBK = "";
        switch (brand.toLowerCase()) {
            case "huawei":
                mBrandGBK = "华为";
                break;
            case "honor":
                mBrandGBK = "荣耀";
                break;
            case "xiaomi":
                mBrandGBK = "小米";
                break;
            case "oneplus":
                mBrandGBK = "一加";
                break;
            case "oppo":
                mBrandGBK = "OPPO";
                break;
            case "vivo":
                mBrandGBK = "VIVO";
                break;
            case "meizu":
                mBrandGBK = "魅族";
                break;
            case "lenovo":
                mBrandGBK = "联想";
                break;
            case "zte":
                mBrandGBK = "中兴";
                break;
            case "lg":
                mBrandGBK = "LG";
                break;
            case "sony":
                mBrandGBK = "索尼";
                break;
            case "coolpad":
                mBrandGBK = "酷派";
                break;
            case "samsung":
                mBrandGBK = "三星";
                break;
            default:
                break;
        }
        if (mBrandGBK.length() == 0) mBrandGBK = brand;
        return mBrandGBK;
    }

}
