/*
 * Builds ListViewEx rows for ObjDiaLog items. toList registers three callbacks: one picks each
 * row's view type, one creates a DiaLogItemView, and one binds the row by calling showItem and
 * attaching a handler that calls click. Each row inflates the layout named "dia_dialog", looked up
 * by name through BaseUtil.getResId, and binds it with data binding. showItem then hands that
 * binding and the item to DiaLogView.getInst().CallFunc, which fills the row in.
 */
package com.pelsazo.ds.view;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.pelsazo.ds.model.ObjDiaLog;
import com.pelsazo.ds.util.BaseUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rxaa.df.ListViewEx;
import rxaa.df.ViewEx;

public class DiaLogItemView extends ViewEx {

    /**
     * This is static, so it is shared by all instances and holds the application context of the
     * most recently built row.
     */
    static Context context;

    ViewDataBinding view;
    /**
     * Resource type name passed to BaseUtil.getResId together with the layout name, so the layout
     * is resolved by name at runtime.
     */
    String resType = "layout";

    public DiaLogItemView(Context context, int index) {
        super(context);
        // Writes the shared static field through an instance, so each new row overwrites it with
        // the application context.
        this.context = getContext().getApplicationContext();
        setContentView(BaseUtil.getResId(context, "dia_dialog", resType));
        view = DataBindingUtil.bind(getView());

    }

    public static ListViewEx<ObjDiaLog> toList(ViewGroup vi) {
        ListViewEx<ObjDiaLog> lve = new ListViewEx<ObjDiaLog>(vi.getContext(),vi);
        // The view type comes from DiaLogView's lookup on the item's dianame. Any exception there
        // is printed and the row falls back to type 0.
        lve.setGetViewType(new Function1<Integer, Integer>() {
            @Override
            public Integer invoke(Integer position) {
                ObjDiaLog log =  lve.get(position);
                try {
                    return DiaLogView.getInst().GetTypeByName(log.getDianame());
                }catch (Exception e){
                    e.printStackTrace();
                }
                return 0;
            }
        });

        lve.setOnCreateView(new Function1<Integer, ViewEx>() {
            @Override
            public ViewEx invoke(Integer index) {
                return new DiaLogItemView(vi.getContext(),index);
            }
        });

        lve.setOnBindView(new Function2<ViewEx, Integer, Unit>() {
            @Override
            public Unit invoke(ViewEx view, Integer index) {
                ObjDiaLog dat = lve.get(index);
                DiaLogItemView v= (DiaLogItemView)view;
                v.showItem(dat,index);
                // A new click handler is set on every bind and captures this item and index. A
                // recycled row therefore always reports the item it currently shows.
                v.onClick(new Function1<android.view.View, Unit>() {
                    @Override
                    public Unit invoke( android.view.View view) {
                        v.click(dat,index);
                        return null;
                    }
                });
                return null;
            }
        });

        return lve;
    }

    public void showItem(ObjDiaLog log, int index) {
        try{
            // The row's context must be an Activity. A failed cast or any error inside CallFunc is
            // caught and printed, so one bad item does not stop the rest of the list from binding.
            DiaLogView.getInst().CallFunc((Activity) getContext(), view, log);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void click(ObjDiaLog log, int index) {
        try{
            log.getC_pn();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
