/*
 * Drives a business-card OCR service in two steps: checkToken posts client credentials to the
 * token URL and, on a 200 reply, caches the returned access_token in the instance; sacn then posts
 * the Base64 image together with whatever token is cached at that moment. The token reply arrives
 * through a callback, so sacn must run after that callback has stored a token, or it sends the
 * empty initial value. getData hands out one shared instance, which is what carries the cached
 * token to later scans.
 */
package com.pelsazo.ds.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BDHttpUtil {
	private static String tokenUrl = "https://aip.baidubce.com/oauth/2.0/token";
	private static String ENGINE_URL = "https://aip.baidubce.com/rest/2.0/ocr/v1/business_card";
	private static final String grant_type = "client_credentials";
	private static final String client_id = "YOUR_CLIENT_ID";
	private static final String client_secret = "YOUR_CLIENT_SECRET";
	/**
	 * Empty until a token reply succeeds; written by the checkToken callback and read by sacn.
	 */
	private String access_token = "";// 缓存的access_token
	private static BDHttpUtil bdHttpUtil ;
	public static BDHttpUtil getData() {
        if (bdHttpUtil == null) {
        	bdHttpUtil = new BDHttpUtil();
        }
        return bdHttpUtil;
    }
	public void checkToken(){
		String url = tokenUrl;
		Map<String, String> map = new HashMap<String,String>();
		 map.put("grant_type",grant_type);
		 map.put("client_id",client_id);
		 map.put("client_secret",client_secret);
		 BDHttpClient.doPost(url,map,new Callback(){

				@Override
				public void onFailure(Call call, IOException e) {
					e.printStackTrace();
					
				}

				@Override
				public void onResponse(Call call, Response response)
						throws IOException {
					String responeData="";
					// A non-200 reply is closed and ignored, leaving any previously cached token
					// in place.
					if (response.code()!=200) {
						response.close();
					}
					if (response.code()==200) {
						try {
							responeData = response.body().string();
							// An empty body is skipped; a body lacking access_token raises
							// JSONException, which is only printed.
							if (responeData.length()>0) {
								JSONObject result  = new JSONObject(responeData);
								access_token=result.getString("access_token");
							}
						} catch (IOException e) {
							e.printStackTrace();
						}catch (JSONException e1) {
							e1.printStackTrace();
						}
												
					}
					
				}
	 });
	}
	public void sacn(byte[] image,Callback requestCallBackinterface){
		String url = ENGINE_URL;
		Map<String, String> map = new HashMap<String,String>();
		 map.put("image",Base64.encode(image));
		 map.put("access_token",access_token);
		 BDHttpClient.doPost(url,map,requestCallBackinterface);
	}
	
	
	public static String encodeBase64File(String path) throws Exception {
		File file = new File(path);
		FileInputStream inputFile = new FileInputStream(file);
		byte[] buffer = new byte[(int) file.length()];
		inputFile.read(buffer);
		inputFile.close();
		return Base64.encode(buffer);
	}

}
