/*
 * Inflates the actionlisttask_header layout, binds it to v and keeps the list it heads. It then
 * calls init. Both init and initData are empty here, so building this header only inflates and
 * binds.
 */
package com.pelsazo.ds.view;

import android.content.Context;

import com.pelsazo.ds.model.PagePara;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActionlisttaskHeaderBinding;

import org.json.JSONObject;

import rxaa.df.ListViewEx;
import rxaa.df.ViewEx;

public class ActionListTaskHeader extends ViewEx {


    public ActionListTaskHeader(Context context,
                               ListViewEx<JSONObject> listCus){
        super(context);
        setContentView(R.layout.actionlisttask_header);

        // v is bound before init runs, so code placed in init can already reach the bound views.
        v=ActionlisttaskHeaderBinding.bind(getView());





        this.listCus=listCus;
        init();
    }

    ListViewEx<JSONObject> listCus;
    public ActionlisttaskHeaderBinding v;






    public void init(){


    }



    public void initData(PagePara para) throws Exception {

    }

}
