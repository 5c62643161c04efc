/*
 * Parses and rebuilds URL query strings. SpliteURL splits a URL into path and param, and
 * splitParamCore parses param into hm with one URL-decode. HMUrldecode copies hm into hc with a
 * second decode, and the merge methods rebuild a string or a JSON object from hm. The instance
 * fields are shared working state, so each call overwrites param and hm left by earlier calls.
 */
package com.pelsazo.ds;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class url2hashmap {
    public  String param;
    public  String url;
    public  String path;
    public HashMap<String,String> hm = new HashMap<>();
    public HashMap<String,String> hc = new HashMap<>();
    /**
     * Only a URL containing ? sets path and param, so a/b?x=1&y=2 gives path a/b and param
     * x=1&y=2. Without ?, both keep their earlier values, and an empty or blank URL sets param to
     * "".
     */
    public void SpliteURL(String sURL){//把URL又分为两个部分
        sURL=sURL.trim();
        String[] urls =sURL.split("[?]");
        if(sURL.length()>0) {
            if (urls.length > 1) {
                if (urls[0] != null)
                    this.path = urls[0];
                if (urls[1] != null)
                    this.param = urls[1];
            }
        }
        else{
            param =sURL;
        }
    }
    /**
     * param must be set and non-null first. Each k=v pair is UTF-8 decoded into hm, a bare k maps
     * to "", empty pieces from && are skipped, and a later duplicate key replaces the earlier
     * value.
     */
    public void splitParamCore(){//分割参数
        if("".equals(this.param)){
            return;
        }
        String[] params =this.param.split("[&]");
        for(int i =0;i<params.length;i++) {
            String[] values = params[i].split("[=]");
            if(values.length>1){
                try {
                    hm.put(values[0] ,URLDecoder.decode(values[1],"UTF-8"));
                } catch (Exception e) {
                    hm.put(values[0] ,values[1]);
                    e.printStackTrace();
                }
            }
            else{
                if(!values[0].isEmpty()){
                    hm.put(values[0] ,"");
                }
            }
        }
    }
    //合并参数,如果有重复,第二个参数的值将替换第一个参数的值
    public String mergeParam(String param1 ,String param2){
        // Parsing param2 after param1 is what lets its values win. The joined result follows
        // HashMap order, not input order, and values are not re-encoded, so a decoded & or = shows
        // up raw.
        hm.clear();
        this.param =param1;
        splitParamCore();
        this.param =param2;
        splitParamCore();
        return mergeParamCore();
    }
    //合并参数,如果有重复,第二个参数的值将替换第一个参数的值
    public JSONObject mergeParam2Json(String param1 ,String param2){
        hm.clear();
        this.param =param1;
        splitParamCore();
        this.param =param2;
        splitParamCore();
        HMUrldecode();
        try {
            return HM2Json();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException while building the object yields null.
        return null;
    }
    public JSONObject HM2Json() throws JSONException {
        JSONObject js= new JSONObject("{}");
        Iterator iterator = hm.entrySet().iterator();
        Map.Entry entry =null;
        while (iterator.hasNext()) {
            entry = (Map.Entry) iterator.next();
            js.put(entry.getKey().toString(),entry.getValue().toString());
        }
        return js;
    }
    public String mergeParamCore(){
        String param=""; 
        Iterator iterator = hm.entrySet().iterator();
        Map.Entry entry =null;
        while (iterator.hasNext()) {
            entry = (Map.Entry) iterator.next();
            if(param!="")param=param+"&";
            param=param+entry.getKey().toString();
            param=param+"="+entry.getValue().toString();
        }
        return param;
    }
    public void splitParam(){//分割参数并解码
        hm.clear();
        splitParamCore();
        HMUrldecode();
    }
    /**
     * Decodes each hm value once more with the platform default charset, so %2520 in the URL
     * becomes %20 in hm and a space in hc.
     */
    public void HMUrldecode(){
        hc.clear();
        Iterator iterator = hm.entrySet().iterator();
        Map.Entry entry =null;
        while (iterator.hasNext()) {
            String str="";
            entry = (Map.Entry) iterator.next();
            try{
                str= URLDecoder.decode(entry.getValue().toString());
                hc.put(entry.getKey().toString(),str);
            }catch (Exception e){
                hc.put(entry.getKey().toString(),entry.getValue().toString());
                e.printStackTrace();
            }
        }
    }
    /**
     * Works on its argument only, without hm or decoding: a=1&b gives {"a":"1","b":""}.
     */
    public JSONObject paramtojson(String url){//参数转json
        JSONObject json = new JSONObject();
        String[] params =url.split("&");
        for(int i=0;i<params.length;i++){
            String[] kv=params[i].split("=");
            try{
                if(kv.length>1){
                    json.put(kv[0],kv[1]);
                }else{
                    json.put(kv[0],"");
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        return json;
    }
    /**
     * Joins keys in names() order without encoding; an object with no keys gives "".
     */
    public String jsonToparam(JSONObject json){//json转参数
        String url="";
        JSONArray names=json.names();
        if(names==null){
            return url;
        }
        for(int i=0;i<names.length();i++){
            try{
                if(i==0){
                    url=names.getString(i)+"="+json.getString(names.getString(i));
                }else{
                    url=url+"&"+names.getString(i)+"="+json.getString(names.getString(i));
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        return url;
    }

}
