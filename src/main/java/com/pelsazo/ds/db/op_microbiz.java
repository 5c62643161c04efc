/*
 * Builds a detail view of seven fixed fields, name through setup_input, closed by an end binding.
 * It also extends the base bottom bar by handing the bar's layout to ListItemView.toList.
 */
package com.pelsazo.ds.db;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListItemView;

import org.json.JSONException;

import rxaa.df.ListViewEx;

public class op_microbiz extends db_base{

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lve) throws Exception {
        this.lve=lve;
        DsClass.getActPara(swin);

        DsClass.getActParamJson(swin);


        AddFieldView("name");
        AddFieldView("info");
        AddFieldView("owner");
        AddFieldView("biz_who");
        AddFieldView("cu_id");
        AddFieldView("status");
        AddFieldView("setup_input");


        AddBindObj("end", "", "", "", "");

    }


    @Override
    public void addBottomBarAct(BottomBarView bar) {
        super.addBottomBarAct(bar);

        ListItemView.toList(bar.layout);

        try {
            // The _id value is read but not kept; when it is missing, getString throws and the
            // handlers only print the exception.
            pjson.getString("_id");


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }





    }
}
