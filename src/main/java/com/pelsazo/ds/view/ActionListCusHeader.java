/*
 * Inflates the actionlistcus_header layout, binds it to v and keeps the list it heads. It then
 * calls init. Both init and initData are empty here, so building this header only inflates and
 * binds.
 */
package com.pelsazo.ds.view;

import android.content.Context;

import com.pelsazo.ds.model.PagePara;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActionlistcusHeaderBinding;

import org.json.JSONObject;

import rxaa.df.ListViewEx;
import rxaa.df.ViewEx;

public class ActionListCusHeader extends ViewEx {


    public ActionListCusHeader(Context context,
                               ListViewEx<JSONObject> listCus){
        super(context);
        setContentView(R.layout.actionlistcus_header);

        // v is bound before init runs, so code placed in init can already reach the bound views.
        v=ActionlistcusHeaderBinding.bind(getView());


        this.listCus=listCus;
        init();
    }

    ListViewEx<JSONObject> listCus;
    public ActionlistcusHeaderBinding v;






    public void init(){


    }



    public void initData(PagePara para) throws Exception {

    }

}
