/*
 * Holds client settings from two sources plus three JSON payloads for key lookups. The constructor
 * loads the client_config.properties asset into a Properties object and opens the private
 * "UserInfo" SharedPreferences, and typed getters read from each. The login, down and remoRes
 * payloads are each parsed from a string by a setter and read by key through matching getters.
 */
package com.pelsazo.ds.activity.cti;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientContext {
    public Properties configProerties;
    public SharedPreferences sp;
    private Context context;


    private JSONObject loginJson;
    private JSONObject downJson;
    private JSONObject remoResJson;

    public ClientContext(Context context) {
        this.context = context;
        this.configProerties = getConfigProperties();
        this.sp = context.getSharedPreferences("UserInfo",context.MODE_PRIVATE);

    }

    private Properties getConfigProperties() {
        Properties props = new Properties();
        AssetManager am = context.getAssets();
        try {
            // A missing or unreadable asset is only printed, leaving an empty Properties in which
            // every key reads as null.
            props.load(am.open("client_config.properties"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return props;
    }

    public Properties getSP(){

        return this.configProerties;
    }

    public String getSystemProperty(String key) {
        return configProerties.getProperty(key);
    }

    public boolean getBooleanProperty(String key) {
        // Only the exact string "true" gives true, so "True" gives false; the key must be present.
        if (configProerties.getProperty(key).equals("true")) {
            return true;
        } else
            return false;
    }

    public int getIntProperty(String key) {
        // Throws NumberFormatException when the value is absent or not an integer.
        return Integer.parseInt(getSystemProperty(key));
    }

    public double getDoubleProperty(String key) {
        return Double.parseDouble(getSystemProperty(key));
    }


    public boolean getBooleanSp(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public String getSringSp(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public void setLoginJson(String json) {
        try {
            // Invalid JSON keeps the previous loginJson, which stays null if it was never set.
            this.loginJson = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getLoginJson(String yearTime) {
        try {
            // A missing key returns null; only JSONException is caught, so loginJson must already
            // have been set.
            return this.loginJson.getString(yearTime);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setDownJson(String str) {
        try {
            this.downJson = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // Invalid input is replaced by a fixed object whose ok is "4", so downJson is
                // non-null after any call.
                this.downJson = new JSONObject("{\"ok\":\"4\"}");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

    /*失败返回空*/
    public String getDownJson(String key) {
        try {
            // Catching Exception also covers a downJson that was never set, so any failure returns
            // an empty string.
            return this.downJson.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    public String getdownJson() {

        // Needs setDownJson to have been called first.
        return this.downJson.toString();
    }

    public void setRemoResJson(String str) {
        try {
            this.remoResJson = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                this.remoResJson = new JSONObject("{\"ok\":\"4\"}");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

    public String getRemoResJson(String key) {
        try {
            // A missing key returns null here, unlike the empty string that getDownJson returns.
            return this.remoResJson.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
