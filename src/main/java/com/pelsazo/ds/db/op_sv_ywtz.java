/*
 * Before the edit view opens, adjusts the field types in "dt_sv_ywtz" for every field named in its
 * edit layout. The change is written into the shared definition, so later readers see the new
 * types. MakeViewCode only keeps the list.
 */
package com.pelsazo.ds.db;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_sv_ywtz extends db_base {


    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> data) throws Exception {
   	lve=data;

   }

    @Override
    public void BeforeView(String type) throws Exception {

        String e1 = DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_sv_ywtz").optJSONObject("def").optJSONObject("edit").optString("e1");
        // An empty layout or a bare ":" names no fields, so nothing is changed.
        if (e1.equals("") || e1.equals(":")) {
            return;
        }


        JSONObject fs = DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_sv_ywtz").optJSONObject("fs");
   	// Groups are split on ";" and the field list is the part after the first ":". For example
   	// ":a,b;:c" yields a, b and c.
   	String[]arr=e1.split(";");
   	for(int i=0;i<arr.length;i++){
   		String keystr=arr[i].split(":")[1];
   		String[] str1=keystr.split(",");
   		for(int j=0;j<str1.length;j++){
   			// Only an exact "数字状态" becomes "单选". Types starting with "数字状态多选" become "数字状态多选按钮".
   			if(fs.optJSONObject(str1[j]).optString("fs").equals("数字状态")){
   				DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_sv_ywtz").optJSONObject("fs").optJSONObject(str1[j]).put("fs","单选");
   			}

			if(fs.optJSONObject(str1[j]).optString("fs").startsWith("数字状态多选")){
   				DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_sv_ywtz").optJSONObject("fs").optJSONObject(str1[j]).put("fs","数字状态多选按钮");
   			}
   		}

   	}


   }

}
