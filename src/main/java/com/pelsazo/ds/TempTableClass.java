/*
 * Registers a temporary table definition in the shared DsClass JSON tree under
 * p,db,dt_<entablename>. Callers can then add fields, mark which fields are editable inline, set
 * extra settings and fetch an insert id. Each method reaches its node through DsClass.SafeGetJson
 * with a comma-separated path, so the constructor has to run first to create the def and fs
 * objects. Every method catches and prints its own exceptions, so a failure can leave the tree
 * partly updated without telling the caller.
 */
package com.pelsazo.ds;

import org.json.JSONArray;
import org.json.JSONObject;

public class TempTableClass {
    public String cntablename;//调用UI上的名称
    public String entablename;//数据表名
    /**
     * Id returned by the last insert call; empty until then, or when it failed.
     */
    public String _id;
    public TempTableClass(String cntablename,String entablename){
        this.cntablename=cntablename;
        this.entablename=entablename;
        this._id="";
        try {
            JSONObject jdb = DsClass.getInst().SafeGetJson("p,db");
            // The node is created only once, so a second instance for the same entablename reuses
            // the existing def and fs and does not write its cntablename.
            if(jdb.isNull(("dt_" + entablename))) {
                JSONObject jdt = new JSONObject();
                jdt.put("def", new JSONObject());
                jdt.put("fs", new JSONObject());
                jdt.put("nm", cntablename);
                jdt.put("temptable", true);
                jdb.put(("dt_" + entablename),jdt);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers a field as inline-editable. The e1 string is kept in the form " :a,b;". With an
     * empty e1, adding qty gives " :qty;". Adding price then strips the markers back to qty,
     * appends to make qty,price and rewraps it as " :qty,price;". A name already in the list is
     * found by searching ",qty,price," for ",qty," and is not added twice.
     */
    public void addField(String cn,String fsn,String fs,String fsv){
        try {
            JSONObject jfs = DsClass.getInst().SafeGetJson("p,db,dt_" + entablename +",fs");
            JSONObject jdef = DsClass.getInst().SafeGetJson("p,db,dt_" + entablename +",def");
            if (jdef.isNull("edit")) {
                jdef.put("edit", new JSONObject());
            }
            if (jdef.getJSONObject("edit").isNull("e1")) {
                jdef.getJSONObject("edit").put("e1", "");//形成行内编辑的字段
            }
            String e1s=jdef.getJSONObject("edit").getString("e1");
            if(e1s.length()>0&&(","+e1s.replace(" :","").replace(";","")+",").indexOf(","+fsn+",")==-1) {
                e1s=e1s.replace(" :","").replace(";","");
                e1s=e1s+","+fsn;
                jdef.getJSONObject("edit").put("e1", " :"+e1s+";");//形成行内编辑的字段
            }else if(e1s.length()==0) {
                jdef.getJSONObject("edit").put("e1", " :"+fsn+";");//形成行内编辑的字段
            }


            // An existing field entry is kept as is, so repeated calls never overwrite its cn, fs
            // or fsv.
            if (jfs.isNull(fsn)) {
                JSONObject vfs = new JSONObject();
                vfs.put("cn", cn);
                vfs.put("fs", fs);
                vfs.put("fsv", fsv);
                jfs.put(fsn, vfs);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as the four-argument form, except the e1 list is only extended when edit is 0; the edit
     * object is still created either way.
     */
    public void addField(String cn,String fsn,String fs,String fsv,int edit){
        try {
            JSONObject jfs = DsClass.getInst().SafeGetJson("p,db,dt_" + entablename +",fs");

            JSONObject jdef = DsClass.getInst().SafeGetJson("p,db,dt_" + entablename +",def");
            if (jdef.isNull("edit")) {
                jdef.put("edit", new JSONObject());
            }

            if(edit==0){//0是可编辑的字段,1是只读字段
                if (jdef.getJSONObject("edit").isNull("e1")) {
                    jdef.getJSONObject("edit").put("e1", "");//形成行内编辑的字段
                }
                String e1s=jdef.getJSONObject("edit").getString("e1");
                String e1c=","+e1s.replace(" :","").replace(";","")+",";
                if(e1s.length()>0&&e1c.indexOf(","+fsn+",")==-1) {
                    e1s=e1s.replace(" :","").replace(";","");
                    e1s=e1s+","+fsn;
                    jdef.getJSONObject("edit").put("e1", " :"+e1s+";");//形成行内编辑的字段
                }else if(e1s.length()==0) {
                    jdef.getJSONObject("edit").put("e1", " :"+fsn+";");//形成行内编辑的字段
                }
            }

            if (jfs.isNull(fsn)) {
                JSONObject vfs = new JSONObject();
                vfs.put("cn", cn);
                vfs.put("fs", fs);
                vfs.put("fsv", fsv);
                jfs.put(fsn, vfs);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Stores sm as editsm inside the def.edit object, alongside e1.
     */
    public void SetEditSm(String sm){
            try {
                DsClass.getInst().SafeGetJson("p,db,dt_" + entablename + ",def,edit").put("editsm", sm);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
    /**
     * Stores infields unchanged as dbnull on the table node, next to def and fs.
     */
    public void SetNullField(String infields){
            try {
                JSONObject jdt = DsClass.getInst().SafeGetJson("p,db,dt_" + entablename);
                jdt.put("dbnull", infields);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
    /**
     * Asks DsClass for an insert id for entablename and remembers it in _id; on failure both the
     * return value and _id are the empty string.
     */
    public String insert(){
        String insid="";
            try {
                insid = DsClass.getInst().GetInsID (entablename);
            } catch (Exception e) {
                e.printStackTrace();
            }
        this._id=insid;
        return  insid;
    }

    /**
     * Merges jdef into def, but only when isadd is true. Keys missing from def are copied over.
     * For view, dump and orderfield that already exist, the strings are concatenated, so view "a,"
     * plus "b," becomes "a,b,". An existing edit is merged key by key, appending each jdef value
     * to the current one, or to "" when the key is absent. Any other existing key is left
     * unchanged.
     */
    public void addVdef(JSONObject jdef,boolean isadd){//增加要显示到vdef属性中去的值,仅isadd为true时处理:字段不存在则增加,已存在则追加
            try {
                JSONObject vdef = DsClass.getInst().SafeGetJson("p,db,dt_" + entablename + ",def");
                if(isadd==true){
                    JSONArray names= jdef.names();
                    for(int i=0;i<names.length();i++){
                        if(!vdef.has(names.getString(i))){
                            vdef.put(names.getString(i),jdef.get(names.getString(i)));
                        }else{
                            switch (names.getString(i)){
                                case "view":
                                case "dump":
                                case "orderfield":
                                    vdef.put(names.getString(i),vdef.getString(names.getString(i))+jdef.getString(names.getString(i)));
                                    break;
                                case "edit":
                                JSONArray names4= jdef.getJSONObject(names.getString(i)).names();
                                for(int k=0;k<names4.length();k++){
                                    vdef.getJSONObject(names.getString(i)).put(names4.getString(k),vdef.getJSONObject(names.getString(i)).optString(names4.getString(k))+jdef.getJSONObject(names.getString(i)).getString(names4.getString(k)));
                                }
                                break;
                            }

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
}
