/*
 * Shows one timeline type, its c, cc and t fields, as a grid cell; a tap replaces the entries of
 * another list with the timeline items of that type. toList builds the ListViewEx and creates a
 * TimeLineTypeView for each row. On each bind it fills the row and attaches a click handler that
 * carries the item, position, activity and target list.
 */
package com.pelsazo.ds.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.TimelinetypeViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import rxaa.df.ListViewEx;
import rxaa.df.ViewEx;

public class TimeLineTypeView extends ViewEx {

    public TimelinetypeViewBinding v;


    public TimeLineTypeView(Context context) {

        super(context);

        setContentView(R.layout.timelinetype_view);
        v = TimelinetypeViewBinding.bind(getView());
        init();
    }

    public TimeLineTypeView(Context context, View itemView) {

        super(context);


        setContentView(itemView);
        v = TimelinetypeViewBinding.bind(itemView);
        init();

    }


    /**
     * listCommon is the list that taps refill; TimeLineHeader passes the main timeline list here.
     */
    public static ListViewEx<JSONObject> toList(ViewGroup list, final Activity swin, final ListViewEx<JSONObject> listCommon) {

        final ListViewEx<JSONObject> lve = new ListViewEx<JSONObject>(list.getContext(), list);

        lve.setOnCreateView(new Function1<Integer, ViewEx>() {
            @Override
            public ViewEx invoke(Integer integer) {
                return new TimeLineTypeView(list.getContext());
            }
        });

        lve.setOnBindView(new Function2<ViewEx, Integer, Unit>() {
            @Override
            public Unit invoke(ViewEx uiv, final Integer idx) {
                final JSONObject dat = lve.get(idx);
                TimeLineTypeView v = (TimeLineTypeView) uiv;
                v.showItem(dat, idx);
                v.onClick(new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {

                        v.click(dat, idx, swin, listCommon);
                        return null;
                    }
                });
                return null;
            }
        });

        return lve;
    }


    /**
     * optString returns an empty string for a missing key, so an absent field blanks its text.
     */
    public void showItem(JSONObject item, int index) {
        v.c.setText(item.optString("c"));
        v.cc.setText(item.optString("cc"));
        v.t.setText(item.optString("t"));
    }


    public void init() {


    }

    /**
     * The type comes from t through optInt, which gives 0 when t is missing or not numeric. The
     * list is cleared, filled from getTimeLineByType for the activity's page, and redrawn, and
     * errors are only printed.
     */
    public void click(JSONObject item, int index, Activity swin, ListViewEx<JSONObject> listCommon) {

        PagePara pp = DsClass.getActPara(swin);

        try {
            listCommon.clear();
            listCommon.add(DsClass.getInst().getTimeLineByType(item.optInt("t"), pp ));
            listCommon.update();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
