/*
 * Keeps a static list of instances, each tied to one push type. reciveMsg parses type and msg with
 * Gson, and noticeAll calls acceptMsg on every instance with that type; acceptMsg does nothing
 * here.
 */
package com.pelsazo.ds.activity.chenhui;

import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 晨会推送消息处理
 */
public class ChenHuiPush {
    private int mType;
    private static List<ChenHuiPush> mList = new ArrayList<>();
    private static Gson gson = new Gson();

    public ChenHuiPush(int type) {
        mType = type;
        // Constructing an instance registers it immediately; the static list holds it until
        // unregisterNewMsg is called.
        registerNewMsg();
    }

    public static void reciveMsg(JSONObject js) {
        PushMsg message = gson.fromJson(js.toString(), PushMsg.class);
        Log.e("TAG", message.toString());
        noticeAll(message.getType(), message.getMsg(), js.optJSONObject("dat"));
    }

    public void registerNewMsg() {
        mList.add(this);
    }

    public void unregisterNewMsg() {
        mList.remove(this);
    }

    public static void noticeAll(int type, String msg, JSONObject js) {
        for (ChenHuiPush chPush : mList) {
            if (chPush.mType == type) {
                chPush.acceptMsg(msg, js);
            }
        }
    }

    public void acceptMsg(String msg, JSONObject js) {

    }
}
