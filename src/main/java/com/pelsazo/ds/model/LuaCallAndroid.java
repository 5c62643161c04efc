/*
 * Reads from the shared DsClass instance's d object and returns JSON encoded by JSONUtil.mencode.
 * getsync reads the object at d.p[groupName][itemName], and getsession reads d.session. Any
 * failure gives "".
 */
package com.pelsazo.ds.model;

import android.util.Log;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.JSONUtil;

import org.json.JSONObject;

public class LuaCallAndroid {

    String Tag = "##debug_getsync";

    public String getsync(String groupName, String itemName) {
        Log.i(Tag, groupName + "##" + itemName);
        try {
            String ret = "";
            // Returns "" for a missing or null group before getJSONObject could throw.
            if (DsClass.getInst().d.getJSONObject("p").isNull(groupName)) {
                return ret;
            }

            JSONObject objg = DsClass.getInst().d.getJSONObject("p").getJSONObject(groupName);
            if (objg.isNull(itemName)) return ret;
            // The item must be a JSON object; any other value throws and ends up returning "".
            ret = JSONUtil.mencode(objg.getJSONObject(itemName));

            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getsession() {
        String ret = "";

        try {
            ret = JSONUtil.mencode(DsClass.getInst().d.getJSONObject("session"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public void echo(String s) {
        Log.i(Tag, s);
    }
}
