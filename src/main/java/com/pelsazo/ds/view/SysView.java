/*
 * Renders one row of a JSON-backed list, and on a tap asks for a customer list that replaces the
 * contents of another list. toList builds a ListViewEx whose rows are SysView instances. Each bind
 * fills the row from the item and attaches a click handler that passes the item, position,
 * activity and target list to click. click uses the activity's PagePara to request the data and
 * refills listCus in the callback.
 */
package com.pelsazo.ds.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.SysViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import rxaa.df.Func1;
import rxaa.df.ListViewEx;
import rxaa.df.ViewEx;
import rxaa.df.df;

public class SysView extends ViewEx {

    public SysViewBinding v;

    public SysView(Context context) {

        super(context);

        setContentView(R.layout.sys_view);
        v = SysViewBinding.bind(getView());
        init();
    }

    /**
     * Wraps an existing item view instead of inflating sys_view, then binds to it.
     */
    public SysView(Context context, View itemView) {

        super(context);


        setContentView(itemView);
        v = SysViewBinding.bind(itemView);
        init();

    }


    /**
     * listCus is captured once here and is the list that every row tap refills.
     */
    public static ListViewEx<JSONObject> toList(ViewGroup list, final Activity act , ListViewEx<JSONObject> listCus) {

        final ListViewEx<JSONObject> lve = new ListViewEx<JSONObject>(list.getContext(), list);

        lve.setOnCreateView(new Function1<Integer, ViewEx>() {
            @Override
            public ViewEx invoke(Integer integer) {
                return new SysView(list.getContext());
            }
        });
        lve.setOnBindView(new Function2<ViewEx, Integer, Unit>() {
            @Override
            public Unit invoke(ViewEx uiv, final Integer idx) {
                final JSONObject dat = lve.get(idx);
                SysView v = (SysView) uiv;
                v.showItem(dat, idx, act);

                // The listener is attached again on each bind, so a recycled row acts on its
                // current item and position.
                v.onClick(new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {

                        v.click(dat, idx, act, listCus);
                        return null;
                    }
                });
                return null;
            }
        });
        return lve;
    }


    public void showItem(JSONObject item, int index , Activity swin) {
        v.tv0.setText( item.optString( "bt" ) );
        v.tv1.setText( item.optString( "num"  ) );
        v.tv2.setText( item.optString( "nr"  ) );

        // Only index 2 shows the button; every other row hides it.
        v.btGuolv.setVisibility( index == 2 ? View.VISIBLE : View.GONE );

        v.btGuolv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Reads the item's wn key with getString, so an item without it throws and the error is only
     * logged. On success, listCus is refilled from getMkData for the page's list entry.
     */
    public void click( JSONObject item, int index , final Activity swin ,final ListViewEx<JSONObject> listCus  ){

        try {
            PagePara pp = DsClass.getActPara(swin);

            DsClass.getInst().getfpd(pp.getPagename(), "culist", "",
                    apiDS.openfunlistSel(item.getString("wn"), "customer"), null, swin, new Func1<JSONObject>() {
                        @Override
                        public void run(JSONObject result) throws Exception {

                            // Clearing before adding keeps old rows from mixing with the new
                            // result, and update redraws the list.
                            listCus.clear();
                            listCus.add(DsClass.getInst().getMkData(pp.getPagename(), "",  "list" ));
                            listCus.update();

                        }
                    });
        }catch( Exception e){

            df.logException(e);

        }

    }


    public void init() {



    }


}
