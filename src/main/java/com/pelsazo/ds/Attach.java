/*
 * Answers permission questions for a page from the shared JSON tree in DsClass.getInst().d. It
 * reads the page's attach string under ds.<pagename>._d, the current user's part under session,
 * and user ranks under p.pr.user. readPower combines isOpen, isBoss, isOwner and hasModulePower
 * into a level from 0 to 3. Each method catches every exception, including a missing key, and then
 * returns false or 0.
 */
package com.pelsazo.ds;

import org.json.JSONArray;
import org.json.JSONObject;

public class Attach {
    //判断模块是否打开
    public boolean isOpen(String pagename){
        try {
            if(!DsClass.getInst().d.getJSONObject("ds").has(pagename)){
                return false;
            }
            // attach is stored as a JSON string, not an object. A page counts as open unless that
            // string is empty, lacks "module", or its module value prints as "[]". For example,
            // {"module":{}} gives "{}", which counts as open.
            String attachStr=DsClass.getInst().d.getJSONObject("ds").getJSONObject(pagename).getJSONObject("_d").getString("attach");
            if("".equals(attachStr)){
                return false;
            }
            JSONObject attachJson=new JSONObject(attachStr);
            if(!attachJson.has("module")){
                return false;
            }
            return !"[]".equals(attachJson.getString("module"));
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
    //读写配置
    public boolean hasModulePower(String part, String module,String pagename){
        try {
            String attachStr=DsClass.getInst().d.getJSONObject("ds").getJSONObject(pagename).getJSONObject("_d").getString("attach");
            JSONObject attachJson=new JSONObject(attachStr);
            // A module that is absent from attach.module has no restriction and gives true.
            // Otherwise the answer is true only if part is one of the strings in that module's
            // array. If module is not an object, for example "[]", getJSONObject throws and the
            // result is false.
            if(!attachJson.getJSONObject("module").has(module)){
                return true;
            }
            JSONArray jsonArray=attachJson.getJSONObject("module").getJSONArray(module);
            for(int i=0;i<jsonArray.length();i++){
                if(jsonArray.getString(i).equals(part)){
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
    
    public boolean isOwner(String pagename){
        try {
            // The owner is read from d.<pagename>._d, at the top level rather than under ds as in
            // the other checks.
            if(DsClass.getInst().d.getJSONObject("session").getString("part")
            		.equals(DsClass.getInst().d.getJSONObject(pagename).getJSONObject("_d").getString("owner"))){
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
    public boolean isBoss(){
        try {
        	String part=DsClass.getInst().d.getJSONObject("session").getString("part");
            // A zhicheng_num of 0 marks the boss. If the user entry for part is missing, the
            // lookup throws and the result is false.
            if(DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("user").getJSONObject(part).getInt("zhicheng_num")==0){
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 
     * @param ownerKey 用于判断所有者的数据键
     * @param pagename
     * @param module
     * @return 返回0:禁止查看  1仅自己 2可读写 3管理员
     */
    public int readPower(String ownerKey,String pagename, String module){
        try{
        	String part=DsClass.getInst().d.getJSONObject("session").getString("part");
	        // The order decides the level: a closed page gives 0 even for the boss, and boss or
	        // owner gives 3 before modules are checked. isOwner receives ownerKey, not pagename,
	        // as its lookup key.
	        if(isOpen(pagename)){
	            if(isBoss() || isOwner(ownerKey)){
	                return 3;
	            }
	            if(hasModulePower(part,  module, pagename)){
	                return 2;
	            }
	            return 1;
	        }
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }
}
