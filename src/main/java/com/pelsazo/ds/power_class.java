/*
 * Answers permission questions from the session and p objects of the shared DsClass data; each
 * check returns false when a lookup throws.
 */
package com.pelsazo.ds;

import org.json.JSONObject;

public class power_class {


    /**
     * A right is granted when session.power holds 1 for it; s_finance also grants s_gathering.
     */
    public static boolean ispow(String pow){//判断高级权限

        try {
            JSONObject jsession= DsClass.getInst().d.getJSONObject("session");
            JSONObject jpow=jsession.optJSONObject("power");
            if(jpow.optInt(pow)==1)return true;
            //拥有s_finance权限时也视为拥有s_gathering权限
            if("s_gathering".equals(pow)&&jpow.optInt("s_finance")==1)return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
    /**
     * Uses p.pr.ut, which maps part names to numbers. If the caller's own part maps to 0 or is
     * missing, everyone counts as a subordinate. Otherwise the caller's own part is excluded, as
     * is a level-0 part when the caller is level 3, and the supervisor, before the underling list
     * is checked.
     */
    public static boolean isund(String nm){//判断是不是用户的下属
        try {
            JSONObject jsession = DsClass.getInst().d.getJSONObject("session");
            JSONObject jp = DsClass.getInst().d.getJSONObject("p");
            JSONObject ju = jp.getJSONObject("pr").getJSONObject("ut");

            String mynm = jsession.optString("part");
            if (ju.optInt(mynm) == 0) return true;
            if (mynm.equals(nm)) return false;
            if(ju.optInt(nm)==0&&ju.optInt(mynm)==3)return false;
            //判断该用户是不是自己的上级
            if(jsession.optString("supervise").equals(nm))return false;
            String underling=jsession.optString("underling");
            // The leading space puts any match at index 1 or later, so > 0 holds; for underling
            // a,b, ",b," is found at index 3.
            String under=" ,"+underling+",";

            if (under.indexOf("," + nm + ",") > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }
    public static boolean isProductPow(int nID,int type){//产品权限处理
        boolean ret= false;
        try{
            JSONObject jsession=DsClass.getInst().d.getJSONObject("session");
            int nPid =0;
            // With productpowertype 0 or 1, the lookup uses key "0" instead of the product id.
            // Type 1 reads the write table and any other type the read table; a nonzero entry
            // grants access.
            if(!( 1== jsession.optInt("productpowertype")||0== jsession.optInt("productpowertype"))){
                nPid = nID;
            }
            JSONObject jRead =jsession.getJSONObject("productpower");
            JSONObject jReadAuth=jRead.getJSONObject("read");
            if(type == 1)
                jReadAuth = jRead.getJSONObject("write");
            int iRet=jReadAuth.optInt((nPid+""));
            if(iRet!=0){
                ret= true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

}
