/*
 * Builds one row of a JSONObject list and wires whole lists through toList. toList gives
 * ListViewEx a factory that inflates a new row, and a bind step. For each position the bind step
 * reads the item, passes it to showItem and sets a click handler that calls click. init, click and
 * showItem have empty bodies here, so rows show nothing and do nothing until filled in. The second
 * constructor binds an existing root instead of inflating the layout.
 */
package com.pelsazo.ds.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelsazo.hyquick.databinding.ActionlistcusViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import rxaa.df.ListViewEx;
import rxaa.df.ViewEx;

public class ActionListCusView extends ViewEx {


    public ActionListCusView(Context context){
        super(context);
        setContentView(com.pelsazo.hyquick.R.layout.actionlistcus_view);
        v=ActionlistcusViewBinding.bind(getView());

        init();
    }

    public ActionListCusView(Context context,View root){
        super(context);
        setContentView(root);
        v= ActionlistcusViewBinding.bind(root);

        init();
    }




    public ActionlistcusViewBinding v;

    public static    ListViewEx<JSONObject> toList(ViewGroup vi){

        ListViewEx<JSONObject> lve = new ListViewEx<>(vi.getContext(), vi);
        lve.setOnCreateView(new Function1<Integer, ViewEx>() {
            @Override
            public ViewEx invoke(Integer integer) {
                // The integer passed to the factory is ignored; every row is the same type.
                return new ActionListCusView(vi.getContext());
            }
        });

        lve.setOnBindView(new Function2<ViewEx, Integer,  Unit >() {
            @Override
            public Unit invoke(ViewEx view, Integer v_id) {


                // The item is read once at bind time and captured, so a click reports the item and
                // position from the most recent bind of that row.
                final JSONObject dat = lve.get( v_id);



                // The cast holds because the factory above only ever creates ActionListCusView
                // rows.
                ActionListCusView v= ((ActionListCusView) view);

                v.showItem(dat, v_id);

                v.onClick(new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        v.click(dat, v_id);
                        return null;
                    }
                });





                return null;
            }
        });




        return lve;

    }

    public void init(){


    }


    //点击item
    public void click(JSONObject dat, int v_id){


    }

    //显示
    public void showItem(JSONObject dat, int v_id){


    }


}
