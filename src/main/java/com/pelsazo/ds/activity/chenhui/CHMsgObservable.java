/*
 * Routes a pushed JSON message to observers in the shared registry. It parses type and msg with
 * Gson, then calls update on each observer whose registered types include that type, passing the
 * "dat" object.
 */
package com.pelsazo.ds.activity.chenhui;

import android.util.Log;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class CHMsgObservable extends Observable {

private static Gson gson = new Gson();

    public static void reciveMsg(JSONObject js){
        //处理推送过来的消息
        Message message = gson.fromJson(js.toString(),Message.class);
        Log.e("TAG",message.toString());
        Iterator<Map.Entry<Observer, Integer[]>> iterator =observables.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<Observer, Integer[]> next = iterator.next();
            Observer key = next.getKey();
            Integer[] value = next.getValue();
            // A type listed twice triggers update twice.
            for (Integer t : value){
                if (t == message.getType()){
                    key.update(js.optJSONObject("dat"),message.getMsg(),t);
                }
            }
        }
    }

}
