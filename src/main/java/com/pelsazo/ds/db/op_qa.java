/*
 * Shows a question-and-answer record as seven fixed field views, followed by attachments and an
 * end marker. The bottom bar gets an extra jtfx item built from the record's _d data, and the
 * list's add icon appears only for users holding s_qaedit.
 */
package com.pelsazo.ds.db;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.power_class;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_qa extends db_base {


    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lve) throws Exception {
        this.lve=lve;
        DsClass.getActPara(swin);
        DsClass.getActParamJson(swin);


        AddFieldView("qq");
        AddFieldView("aa");
        AddFieldView("memo");
        AddFieldView("owner");
        AddFieldView("creatdate");
        AddFieldView("type");
        AddFieldView("status");



        //加入附件以及展示图片的样式
        AddAppendixAndPicView();
        //结束
        this.AddBindObj("end","","","","");
    }

    @Override
    public void addBottomBarAct(BottomBarView bar) {
        super.addBottomBarAct(bar);

        // The jtfx item goes into the list bound to the bar's layout, after whatever
        // super.addBottomBarAct added. If the record or its _d map is missing, the exception is
        // only printed and no item is added.
        ListViewEx<ObjListItem> tlve= ListItemView.toList(bar.layout);
        String id= null;
        try {
            id = pjson.getString("_id");
            JSONObject jj_d= DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_d");
            tlve.add(new ObjListItem("jtfx",false,jj_d,"","",""));

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //创建权限判断
    @Override
    public void addXmListAddIcon(ListToolbarView bar, String dt) {

        if(power_class.ispow("s_qaedit")){
            super.addXmListAddIcon(bar, dt);
        }
    }


}
