/*
 * Exposes the signed-in session to a WebView page: once an instance is added as a JavaScript
 * interface, page script can call every @JavascriptInterface method. The string getters read
 * fields of DsClass.getInst().loginRes and fall back to null when that lookup throws, so script
 * must expect null. saveCustomer takes a JSON string from the page and puts its fields into a
 * fixed request for apiDS.getfpd. On a reply that carries "cmd", it shows the decoded message and
 * closes the activity on top of df.getActStack().
 */
package com.pelsazo.ds.tbs;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.util.Base64;
import com.pelsazo.zzbplus.Application;
import com.pelsazo.zzbplus.util.MD;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.df;

public class WebUtil {
    /**
     * The shared instance is created when the class loads; getInstance only builds a new one if
     * this field is null.
     */
    private static WebUtil instance = new WebUtil();
    private Activity context;

    public static WebUtil getInstance() {
        if (instance == null) {
            instance = new WebUtil();
        }
        return instance;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    @JavascriptInterface
    public String getSid() {
        // Stays null when DsClass or loginRes is not available and the chained call throws.
        String str = null;
        try {
            str = DsClass.getInst().loginRes.getSid();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    @JavascriptInterface
    public String getSsn() {
        String str = null;
        try {
            str = DsClass.getInst().loginRes.getOssn();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    @JavascriptInterface

    public String getCcn() {
        String str = null;
        try {
            str = DsClass.getInst().loginRes.getOccn();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    @JavascriptInterface

    public String getCr() {
        String str = null;
        try {
            // Builds "sid=…&ssn=…&ccn=…" in that order from the o-prefixed session fields, so sid
            // here comes from getOsid and not from the getSid used by getSid(); the string goes
            // through MD.getMD5Str, which receives null instead if building it threw.
            str = "sid=" + DsClass.getInst().loginRes.getOsid()
                    + "&ssn=" + DsClass.getInst().loginRes.getOssn()
                    + "&ccn=" + DsClass.getInst().loginRes.getOccn();
        } catch (Exception e) {
            e.printStackTrace();
            str = null;
        }
        return MD.getMD5Str(str);
    }

    @JavascriptInterface

    public String getST() {
        // Current time in whole seconds, truncated: 12345678 ms gives "12345".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    @JavascriptInterface

    public String getPart() {
        String str = null;
        try {
            str = DsClass.getInst().loginRes.getPart();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    @JavascriptInterface
    public String getSign() {
        return null;
    }

    @JavascriptInterface
    public void saveCustomer(final String data) {
        // Logs the raw page data before it is parsed.
        Log.i("##", data);
        try {
            JSONObject js = new JSONObject(data);
            // The request body is assembled by string concatenation. escapeJava turns quotes,
            // backslashes and control characters into backslash escapes, so each inserted value
            // stays one JSON string, e.g. He said "hi" becomes He said \"hi\". goods is
            // productsValue prefixed with "#json#", and _stmkey comes from the current time in
            // milliseconds.
            String order = "{ \"customer|43616\": { \"_s\": {\n" +
                    "                        \"up\": \"1\"" +
                    "                    },\n" +
                    "                   \"_u\": {}," +
                    "                    \"_ua\": {" +
                    "                               \"mol\": {\n" +
                    "                                              \"_u\": {" +
                    "                        \"_stmkey\":\" " + System.currentTimeMillis() + "\"," +
                    "                                \"cu_name\": \"" + StringEscapeUtils.escapeJava(js.optString("cu_name")) + "\"," +
                    "                                \"dt_contract_memo\": \"" + StringEscapeUtils.escapeJava(js.optString("memo")) + "\"," +
                    "                                \"goods\": \"#json#" + StringEscapeUtils.escapeJava(js.optString("productsValue")) + "\"," +
                    "                                \"_id\": \"viewacttmp|-0\"," +
                    "                                \"_mdb\": \"\"," +
                    "                                \"editok\": \"1\"" +
                    "                    },\n" +
                    "                    \"hval\": {\n" +
                    "                        \"mol\": \"order\"," +
                    "                        \"_id\": \"customer|43616\"" +
                    "                    }\n" +
                    "                }}}\n" +
                    "            }";
            // Sends to "customerview" with a fixed id object and the body above; only the ok path
            // is handled here.
            apiDS.getfpd(
                    "customerview",
                    new JSONObject("{\"_id\": \"customer|43616\"}"),
                    new JSONObject(order)).ok(new Function1<JSONObject, Unit>() {
                @Override
                public Unit invoke(JSONObject jsonObject) {
                    // Replies without "cmd" are ignored and leave the screen open; with "cmd", the
                    // toast is tried and then the last activity in df.getActStack() is finished,
                    // whether or not the toast worked.
                    if (jsonObject.has("cmd")) {
                        try {
                            JSONObject cmd = jsonObject.getJSONObject("cmd");
                            // The message sits at cmd["customer|43616"]["1"]["j"]["msg"] and is
                            // Base64-decoded for display; if any level is missing, optJSONObject
                            // returns null and the resulting exception is only logged.
                            Toast.makeText(Application.getContext(),
                                    new String(Base64.decode(
                                            cmd.optJSONObject("customer|43616")
                                                    .optJSONObject("1").optJSONObject("j").optString("msg"))), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        ((Activity) df.getActStack().get(df.getActStack().size() - 1)).finish();
                    }

                    // Java has no Unit value to return here, so null is returned in its place.
                    return null;
                }
            });
        } catch (JSONException e) {
            // Only JSONException is caught: if data is not a JSON object or the assembled body
            // fails to parse, nothing is sent.
            e.printStackTrace();
        }
    }
}
