/*
 * Shows one JSON record per list row in a card layout. toList wires a ListViewEx so that each new
 * row is a CusView inflated from cus_view, and each bind fills it through showItem and routes row
 * taps to click. showItem reads fixed keys with optString, so absent keys show as empty text
 * instead of throwing.
 */
package com.pelsazo.ds.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelsazo.ds.DsClass;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.CusViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import rxaa.df.ListViewEx;
import rxaa.df.ViewEx;

public class CusView extends ViewEx {


    public CusView(Context context) {
        super(context);
        this.setContentView(R.layout.cus_view);

        v = CusViewBinding.bind(getView());

        this.init();
    }

    /**
     * Wraps an already inflated view instead of inflating cus_view, binding the same
     * CusViewBinding to it.
     */
    public CusView(Context context, View view) {
        super(context);
        this.setContentView(view);

        v = CusViewBinding.bind(view);

        this.init();
    }

    public CusViewBinding v;

    public void init() {

    }

    public static ListViewEx<JSONObject> toList(final ViewGroup vi) {

        final ListViewEx<JSONObject> lve = new ListViewEx<JSONObject>(vi.getContext(), vi);

        //创建View
        lve.setOnCreateView(new Function1<Integer, ViewEx>() {


            @Override
            public ViewEx invoke(Integer integer) {


                // Every row uses the same layout, so the requested type is ignored.
                return new CusView(vi.getContext());

            }
        });

        //复用的view 绑定数据
        lve.setOnBindView(new Function2<ViewEx, Integer, Unit>() {
            @Override
            public Unit invoke(ViewEx view, final Integer index) {


                final JSONObject dat = lve.get(index);


                final CusView v = (CusView) view;
                v.showItem(dat,index);


                // Rebinding the listener on each bind keeps the tap tied to the record now shown
                // in the recycled view.
                v.onClick(new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        v.click(dat, index);
                        return null;
                    }
                });
                return null;
            }
        });

        return lve;
    }

    public void showItem(final JSONObject dat , int index){

        // tv0 joins two values with no separator; for example, c1 "2" and djz "A" display as "2A".
        v.tv0.setText(dat.optString("c1") + dat.optString("djz"));
        v.tv1.setText(dat.optString("c3"));
        v.tv3.setText(dat.optString("c2"));
        // The background is set on both branches because a recycled row may still carry the other
        // drawable from its previous record.
        if (dat.optString("c1").equals("2")) {
            v.tv3.setBackgroundResource(R.drawable.shape_corner_down_blue);
        } else {
            v.tv3.setBackgroundResource(R.drawable.shape_corner_down);
        }
        v.tv4.setText(dat.optString("ztz"));
        v.tv6.setText(dat.optString("c6"));
        v.tv7.setText(dat.optString("c5"));
        v.tv8.setText(dat.optString("c4"));
        // optString returns an empty string for a missing key, so an absent status and an empty
        // status both hide the block.
        if (!dat.optString("status").equals("")) {
            v.status.setText(dat.optString("status"));
            v.em.setText(dat.optString("em"));
            v.linearlayout.setVisibility(View.VISIBLE);
        } else {
            v.linearlayout.setVisibility(View.GONE);
        }
        v.textView9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    JSONObject jsonObject = DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getString("_id")).getJSONObject("_a");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Empty here; called with the record and position of the tapped row.
     */
    public void click(JSONObject itemCus,int index){

    }
}
