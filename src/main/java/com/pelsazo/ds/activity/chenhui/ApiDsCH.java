/*
 * Builds form parameters for the morning-meeting group and message endpoints and posts them
 * through BDHttpClient. Each public call creates a fresh map, fills its own fields and hands it to
 * post. post adds the login fields uid, cid and comi before sending, so every request from these
 * methods carries the same identity fields.
 */
package com.pelsazo.ds.activity.chenhui;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.DsHttp;
import com.pelsazo.ds.util.BDHttpClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;

public class ApiDsCH {
    private static final int NETWORK_REQUEST_SUCCESS = 1;
    private static final int NETWORK_REQUEST_ERROR = 0;
    /**
     * Read once when the class is initialized, so every URL below uses the host value from that
     * moment.
     */
    private static final String BASE_URL = DsHttp.INSTANCE.getChhostjava();

    /**
     * 创建晨会
     *
     * @param uids     成员uid，可以用半角逗号分隔多个uid
     * @param name     晨会的议题
     * @param go_check 作为type参数提交
     * @param callback
     */
    public static void createGroup(String uids, String name, int go_check, Callback callback) {
        String url = BASE_URL + "/api/group/add.do";
        Map<String, String> params = new HashMap<String, String>();
        params.put("who", uids);
        params.put("name", name);
        // The int is sent as its decimal string, e.g. 6 becomes "6".
        params.put("type", go_check + "");
        post(url, params, callback);
    }

    /**
     * 获取晨会列表
     *
     * @param time     为null时不提交；往下翻页时传入时间
     * @param callback
     */
    public static void getGroupList(String time, Callback callback) {
        String url = BASE_URL + "/api/group/list.do";
        Map<String, String> params = new HashMap<String, String>();
        // With null no time key is sent, which requests the first page.
        if (time != null) {
            params.put("time", time);
        }
        post(url, params, callback);
    }

    /**
     * 获取消息列表
     *
     * @param gid      晨会的gid
     * @param old      为1时同时提交mid
     * @param mid      消息的mid，仅在old为1时提交
     * @param callback
     */
    public static void getGroupMsgList(String gid, int old, String mid, Callback callback) {
        String url = BASE_URL + "/api/msg/list.do";
        Map<String, String> params = new HashMap<String, String>();
        params.put("gid", gid);
        params.put("old", old + "");
        // Any old value other than 1 sends old alone, and mid is then ignored even if given.
        if (old == 1) {
            params.put("mid", mid);
        }
        post(url, params, callback);
    }

    /**
     * 发信息
     *
     * @param gid      晨会的gid
     * @param msg      发送的消息
     * @param type     消息类型
     * @param callback
     */
    public static void senMsg(String gid, String msg, int type, Callback callback) {
        String url = BASE_URL + "/api/msg/add.do";
        Map<String, String> params = new HashMap<String, String>();
        params.put("gid", gid);
        params.put("txt", msg);
        params.put("type", type + "");
        post(url, params, callback);
    }


    /**
     * 设置已读
     *
     * @param gid      晨会的gid
     * @param callback
     */
    public static void readMsg(String gid, Callback callback) {
        String url = BASE_URL + "/api/group/read_msg.do";
        Map<String, String> params = new HashMap<String, String>();
        params.put("gid", gid);
        post(url, params, callback);
    }

    /**
     * 撤回信息 by the mid
     *
     * @param mid
     * @param callback
     */
    public static void recallMsg(String mid, Callback callback) {
        String url = BASE_URL + "/api/msg/cancel.do";
        Map<String, String> params = new HashMap<String, String>();
        params.put("mid", mid);
        post(url, params, callback);
    }

    /**
     * 公共请求方法，附加登录信息参数后提交
     *
     * @param url          API URL
     * @param pathParams   参数
     * @param callback     回调函数
     */
    public static void post(String url, Map<String, String> pathParams, Callback callback) {
        try {
            // These keys are put after the caller's, so they override any caller keys with the
            // same name; uid is the getPart value followed by the getOccn value, with no
            // separator.
            pathParams.put("uid", DsClass.getInst().loginRes.getPart() + DsClass.getInst().loginRes.getOccn());
            pathParams.put("cid", DsClass.getInst().loginRes.getOccn());
            pathParams.put("comi", DsClass.getInst().d.getJSONObject("session").optString("comi"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null callback picks the doPost overload that takes none.
        if (callback == null)
            BDHttpClient.doPost(url, pathParams);
        else
            BDHttpClient.doPost(url, pathParams, callback);
    }
}
