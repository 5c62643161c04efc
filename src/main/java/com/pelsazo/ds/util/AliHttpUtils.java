/*
 * Wraps image bytes in a JSON body shaped {"inputs":[{"image":{"dataType":50,"dataValue":Base64
 * text}}]} and sends it with BDHttpClient.doPost, passing the caller's OkHttp Callback straight
 * through so the reply is handled there. getData lazily creates and then reuses one instance.
 */
package com.pelsazo.ds.util;

import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AliHttpUtils {
	private static AliHttpUtils aliHttpUtil ;
	private static String ENGINE_URL = "http://dm-57.data.aliyun.com/rest/160601/ocr/ocr_business_card.json";
	private static final String client_id = "APPCODE ";
	private static final String client_secret = "YOUR_APPCODE";
	
	public static AliHttpUtils getData() {
        if (aliHttpUtil == null) {
        	aliHttpUtil = new AliHttpUtils();
        }
        return aliHttpUtil;
    }
	public void scan(byte[] image,Callback requestCallBackinterface){
		String url = ENGINE_URL;
		JSONArray inputs = new JSONArray();
		JSONObject configure = new JSONObject();
		JSONObject inputs_ = new JSONObject();
		try {
			configure.put("dataType", 50);			
			configure.put("dataValue",  Base64.encode(image));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject config = new JSONObject();
		try {
			config.put("image", configure);
			inputs.put(config);
			inputs_.put("inputs", inputs);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The second argument is client_id with client_secret appended directly, relying on the
		// trailing space inside client_id as the separator.
		BDHttpClient.doPost(url,client_id+client_secret, inputs_.toString(), requestCallBackinterface);
	
	}

}
