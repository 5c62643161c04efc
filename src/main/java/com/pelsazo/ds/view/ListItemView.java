/*
 * Builds list rows whose layout depends on each item's object name, and handles taps on them.
 * toList configures a ListViewEx: an item's objname maps to a view type through BindObjView, each
 * type gets a ListItemView inflated from the "obj_" layout of that name, and binding fills the row
 * through BindObjView.CallFunc before setting its click handler. A tap goes to click, which opens
 * an edit page for "fs_edit" rows, ignores "fs_show" rows, opens the page named by c_pn when it
 * and c_param are set, and otherwise parses the click string as "model.param" and passes the tap
 * to a reflected xm_ model.
 */
package com.pelsazo.ds.view;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.pelsazo.ds.BindObjView;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.performer.Run;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.xmodel.base_xm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rxaa.df.ListViewEx;
import rxaa.df.ViewEx;

public class ListItemView extends rxaa.df.ViewEx {

    /**
     * The layout resource name is resID plus the type's name, looked up in the resType folder.
     */
    String resID = "obj_";
    String resType = "layout";
    ViewDataBinding view;
    /**
     * Static, so every new row replaces it with the application context.
     */
    static Context context;

    /**
     * If GetNameByType throws, name stays null and the lookup is for "obj_null"; a type whose name
     * is "x" loads layout "obj_x".
     */
    public ListItemView(Context context, int type) {
        super(context);
        this.context = getContext().getApplicationContext();
        String name = null;
        try {
            name = BindObjView.getInst().GetNameByType(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(BaseUtil.getResId(context,resID + name, resType));
        view = DataBindingUtil.bind(getView());
    }

    /**
     * 列表的ex,显示列表时使用
     */
    public static ListViewEx<ObjListItem> toList(ViewGroup parent) {

        ListViewEx<ObjListItem> ex = new ListViewEx<>(parent.getContext(), parent);
        // a ListView (dia_taocanjiaoyan) holds no views of its own to drop; its rows come from the adapter
        if (!(parent instanceof android.widget.AdapterView)) parent.removeAllViews();

        // Any lookup failure falls back to view type 0.
        ex.setGetViewType(new Function1<Integer, Integer>() {
            @Override
            public Integer invoke(Integer pos) {
                int type_ = 0;
                try {
                    String obj =  ex.get(pos).getObjname();
                    type_ = BindObjView.getInst().GetTypeByName(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return type_;
            }
        });


        // Called per view type, so recycled rows of one type share one layout.
        ex.setOnCreateView(new Function1<Integer, ViewEx>() {
            @Override
            public ViewEx invoke(Integer type) {
                return new ListItemView(parent.getContext(), type);
            }
        });


        // The click handler is set again on every bind because a recycled row may now show a
        // different position.
        ex.setOnBindView(new Function2<ViewEx, Integer, Unit>() {
            @Override
            public Unit invoke(ViewEx view, Integer pos) {
                ListItemView v = (ListItemView) view;
                v.showItem(ex.get(pos),pos);
                final ListItemView v1 = v;
                v.onClick(new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        v1.click(ex,pos);
                        return null;
                    }
                });
                return null;
            }
        });

        return ex;
    }


    /**
     * getContext() must be an Activity; a CallFunc failure is only logged, leaving the binding as
     * it was.
     */
    public void showItem(ObjListItem obj, int pos) {
        try {
            BindObjView.getInst().CallFunc((Activity) getContext(),view, obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void click(ListViewEx<ObjListItem> ex, int pos) {
        ObjListItem item = ex.get(pos);
        Log.i("##debug", "ListItemView_click " +  item.getObjname()+ "##" + item.getC_pn()  + "##" + item.getC_param() + "##" + item.getD()  + "##" + item.getClick());

        try {


            // An fs_edit row with an empty c_pn skips this and falls through to the general
            // routing below; the params come from d, e.g. _id "7" and en "tel" give
            // "_id=7&field=tel&cn=…".
            if(item.getObjname().startsWith("fs_edit") && item.getC_pn().length() >0){
                DsClass.getInst().gopage((Activity) getContext(), item.getC_pn(), "_id=" + item.getD().getString("_id") + "&field=" + item.getD().getString("en") + "&cn=" + item.getD().getString("cn"));
                return;
            }else if( item.getObjname().startsWith("fs_show")){
                return;
            }

            // Both c_pn and c_param must be non-empty; the "view" page opens for a result with
            // Run.viewRequestcode so the caller can react when it returns.
            if (item.getC_pn().length() > 0 && item.getC_param().length() > 0) {

                if(item.getC_pn().equals("view")){
                    DsClass.getInst().gopageforresult((Activity) getContext(), item.getC_pn(), item.getC_param(),Run.viewRequestcode);
                }else{
                    DsClass.getInst().gopage((Activity) getContext(), item.getC_pn(), item.getC_param());
                }
            } else {
                String param = item.getClick();
                // The click string needs a dot after its first character: "detail.edit" gives
                // model "detail" and param1 "edit", while "detail" or ".edit" return here; with
                // "a.b.c" only "a" and "b" are used.
                if(!(param.indexOf(".") >0)){
                    return;
                }

                String[] sss = param.split("\\.");
                String obj = sss[0];
                String param1 = "";
                if(sss.length>1){
                    param1 = sss[1];
                }

                base_xm obj1 = null;
                try {
                    // Needs a public no-argument xm_ class; a missing class is logged and ends the
                    // tap, and other reflection or cast errors reach the outer catch.
                    obj1 = (base_xm) Class.forName("com.pelsazo.ds.xmodel.xm_" + obj).newInstance();
                    // Only the my_detail model receives the current Activity as swin.
                    if("my_detail".equals(obj)){
                        obj1.swin =((Activity) getContext());
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                obj1.lve_onclick(ex,param1,item,pos);
            }



        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
