/*
 * Runs after a customer record is saved; MakeViewCode only keeps the list it is given. afterEdit
 * first uploads any pending contact picture named in "temp.mppic". For a newly created customer it
 * then opens the "view" page in show mode. When the caller page is "insert_customer", it finally
 * clears cached customer lists.
 */
package com.pelsazo.ds.db;

import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.PgDef;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.UploadListener;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.zzbplus.util.FileUtil;

import java.io.File;
import java.util.Iterator;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_sv_customer extends db_base {
    public boolean is_first = true;

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> data) throws Exception {
        this.lve = data;

        DsClass.getActPara(swin);

    }




    @Override
    public void afterEdit(String UniqueId) throws Exception {
        String _id = DsClass.getActParamJson(swin).getString("_id");
        // _id has the form "table|number", so "sv_customer|0" splits into arr[0]="sv_customer" and
        // arr[1]="0".
        String[] arr = _id.split("\\|");

      /*判断是否需要上传联系人的图片*/
        String mppic = DsClass.getInst().d.getJSONObject("temp").optString("mppic");
        try {

            // last_id maps this page's _id to the stored record key, and "_d.ins_con_id" of that
            // record names the contact. A null anywhere in this chain throws, and the empty catch
            // below then skips the upload.
            String con_id = DsClass.getInst().d.getJSONObject("ds").optJSONObject(DsClass.getInst().last_id.get(_id)).optJSONObject("_d").optString("ins_con_id");
            // Upload only when a picture path is pending and the contact id is neither empty nor
            // "0".
            if (!"".equals(mppic) && !"".equals(con_id) && !"0".equals(con_id)) {
			/*上传联系人图片*/
                String com = DsClass.getInst().d.getJSONObject("session").optString("com");
                // The object name is session com + "/contact/" + contact id + "/" + MD5 of the
                // file, e.g. "c1/contact/42/<md5>".
                String bojectName=com + "/contact/" + con_id + "/" + FileUtil.getFileMD5(new File(mppic));
                        //上传头像
                OssUpload.getInstance(swin).UploadPicfile(bojectName,"contact",mppic,con_id,"",new UploadListener() {
                    @Override
                    public void onUploadComplete(Boolean flag, String msg) {
                        // A failed upload shows its message. In both cases mppic is cleared
                        // afterwards, so the next save will not upload it again.
                        if(flag == false ){
                            Toast.makeText(swin, msg, Toast.LENGTH_LONG).show();
                        }

                        try {
                            DsClass.getInst().d.getJSONObject("temp").put("mppic", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
        }


        PgDef pg = PageManage.getpage("view");
        // A number of zero or less marks a new customer. The stored key minus "sv_" forms the
        // show-page parameter, and any cached "view" entry under that exact parameter is removed
        // before the page opens.
        if (arr[0].equals("sv_customer") && Integer.parseInt(arr[1]) <= 0) {
			JSONObject json = DsClass.getInst().d.getJSONObject("m");
			if(json.has("view")){
				json.getJSONObject("view").remove("type=show&_id=" + DsClass.getInst().last_id.get(_id).replace("sv_", "") + "&create=1");
			}
            DsClass.getInst().gopageforresult(swin, pg, "type=show&_id=" + DsClass.getInst().last_id.get(_id).replace("sv_", "") + "&create=1", 0);

            }
        // Drop the cached customer lists so they are reloaded
        if ("insert_customer".equals(DsClass.getActPara(swin).getSupagename())) {
            if(DsClass.getInst().d.getJSONObject("m").has("list")){
                // Only cached list keys starting with "dt=customer" are dropped. Other lists keep
                // their cache.
                Iterator<String> list= DsClass.getInst().d.getJSONObject("m").getJSONObject("list").keys();
                while(list.hasNext()){
                    String key= list.next();
                    if(key.startsWith("dt=customer")){
                        DsClass.getInst().DelPageLastdl("list",key);
                    }
                }
            }

        }

    }
}
