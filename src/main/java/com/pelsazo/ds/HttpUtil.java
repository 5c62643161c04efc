package com.pelsazo.ds;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * The main server's raw request prefix and keys (url + "cmd=..&appid=..&param=..&upr=..&stamp=..&md=.."),
 * time stamps in seconds, and the Tianditu geocoder/search addresses that the server fetches for
 * apiDS.funGetContent.
 */
public class HttpUtil {

    // settings (DsHttp.setting): a run points them at its server
    public static String url = DsHttp.getHost();
    public static String appid = DsHttp.setting("appid", "YOUR_APPID");
    public static String appkey = DsHttp.setting("appkey", "YOUR_APPKEY");

    private static final String TDT_URL = "http://api.tianditu.gov.cn/";
    private static String tdtKey = DsHttp.setting("tdtkey", "YOUR_TIANDITU_KEY");

    //当前时间戳(秒)
    public static String getTime() {
        return DateUtil.getTime();
    }

    //时间戳(秒)转 yyyy-MM-dd HH:mm:ss
    public static String stampToDate(String s) {
        return stampToTime(s, "yyyy-MM-dd HH:mm:ss");
    }

    public static String stampToDate(Long s) {
        return stampToDate(String.valueOf(s));
    }

    public static String stampToTime(String s, String format) {
        long lt = (s == null || s.trim().isEmpty()) ? 0 : Long.parseLong(s.trim());
        return new SimpleDateFormat(format).format(new Date(lt * 1000));
    }

    //逆地理编码: 经纬度 -> 地址
    public static String getTiandituGeocoder(double lon, double lat) {
        try {
            JSONObject p = new JSONObject().put("lon", lon).put("lat", lat).put("ver", 1);
            return TDT_URL + "geocoder?postStr=" + URLEncoder.encode(p.toString(), "UTF-8") + "&type=geocode&tk=" + tdtKey;
        } catch (Exception e) {
            return "";
        }
    }

    //地理编码: 地址 -> 经纬度
    public static String getTiandituGeocoder(String address) {
        try {
            JSONObject p = new JSONObject().put("keyWord", address);
            return TDT_URL + "geocoder?ds=" + URLEncoder.encode(p.toString(), "UTF-8") + "&tk=" + tdtKey;
        } catch (Exception e) {
            return "";
        }
    }

    //城市内关键字搜索
    public static String getTiandituData(String city, String keyWord) {
        try {
            JSONObject p = new JSONObject().put("keyWord", keyWord).put("queryType", 12)
                    .put("specify", city).put("start", 0).put("count", 20);
            return TDT_URL + "v2/search?postStr=" + URLEncoder.encode(p.toString(), "UTF-8") + "&type=query&tk=" + tdtKey;
        } catch (Exception e) {
            return "";
        }
    }

    //周边关键字搜索
    public static String getTiandituData(double lat, double lon, String keyWord) {
        try {
            JSONObject p = new JSONObject().put("keyWord", keyWord).put("queryType", 3)
                    .put("pointLonlat", lon + "," + lat).put("queryRadius", 5000).put("start", 0).put("count", 20);
            return TDT_URL + "v2/search?postStr=" + URLEncoder.encode(p.toString(), "UTF-8") + "&type=query&tk=" + tdtKey;
        } catch (Exception e) {
            return "";
        }
    }
}
