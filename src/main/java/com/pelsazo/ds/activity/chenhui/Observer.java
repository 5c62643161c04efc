/*
 * Receives a pushed message's data object, text and type code.
 */
package com.pelsazo.ds.activity.chenhui;

import org.json.JSONObject;

public interface Observer {
    //提供一个通知功能
    public void update(JSONObject js, String msg, int type);
}
