/*
 * Renders customer detail rows in a list where each ItemCus is either a group heading or a
 * key/value pair. toList builds a ListViewEx with three callbacks: the type callback reads
 * ItemCus.getType, the create callback builds a CusInfoItemView for that type, and the bind
 * callback fills the recycled view through showItem and routes its click to click. showItem writes
 * text according to which of the two bindings exists.
 */
package com.pelsazo.ds.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ItemCus;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.CusInfoItemViewBinding;
import com.pelsazo.hyquick.databinding.GroupTitleBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;
import rxaa.df.ViewEx;
import rxaa.df.df;

public class CusInfoItemView extends ViewEx {

    private static final int GROUPTITLE = 0;
    private static final int GROUPITEM = 1;

    /**
     * Holds the type passed in; 0 selects the heading layout and every other value selects the
     * key/value layout.
     */
    int viewType = 0;

    public CusInfoItemView(Context context, int viewType) {
        super(context);

        this.viewType = viewType;
        // Only the binding for the chosen layout is assigned and the other stays null, which is
        // how showItem tells a heading view from a row view.
        if (viewType == GROUPTITLE) {
            this.setContentView(R.layout.group_title);
            vt = GroupTitleBinding.bind(getView());
        } else {
            this.setContentView(R.layout.cus_info_item_view);
            v = CusInfoItemViewBinding.bind(getView());
        }

        this.init();
    }

    public CusInfoItemViewBinding v;
    public GroupTitleBinding vt;

    public void init() {

    }

    public static ListViewEx<ItemCus> toList(final ViewGroup vi) throws Exception {

        final ListViewEx<ItemCus> lve = new ListViewEx<ItemCus>(vi.getContext(), vi);


        JSONObject obj = DsClass.getInst().d.getJSONObject("p");
        obj = obj.getJSONObject("db");
        obj = obj.getJSONObject("dt_customer");
        obj = obj.getJSONObject("fs");


        //获取不同Item 类型 ，每个不同类型 用不同布局
        lve.setGetViewType(new Function1<Integer, Integer>() {
            // Feeds each item's getType into the list's view-type lookup, the same value the
            // constructor uses to choose a layout.
            @Override
            public Integer invoke(Integer v) {
                return lve.get(v).getType();
            }
        });
        //创建View
        lve.setOnCreateView(new Function1<Integer, ViewEx>() {
            @Override
            public ViewEx invoke(Integer _type) {

                return new CusInfoItemView(vi.getContext(), _type);
            }
        });

        //复用的view 绑定数据
        lve.setOnBindView(new Function2<ViewEx, Integer, Unit>() {
            @Override
            public Unit invoke(ViewEx view, final Integer index) {


                final ItemCus dat = lve.get(index);


                // The cast holds because the create callback only produces CusInfoItemView; a
                // JSONException from showItem is logged, and binding still goes on to wire the
                // click.
                final CusInfoItemView v = (CusInfoItemView) view;
                try {
                    v.showItem(dat, index);
                } catch (JSONException e) {
                    df.logException(e);
                }

                // The listener is set again on every bind so it captures this item and index
                // rather than those of whatever the recycled view showed before.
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

    public void showItem(ItemCus cus,int index) throws JSONException {


        // vt is checked first, so a heading shows only the key while a row shows key and value.
        if (vt != null) {
            vt.title.setText(cus.getKey());
        } else if (v != null) {


            v.key.setText(cus.getKey());


            v.value.setText(cus.getValue());
        }


    }

    /**
     * Empty here; the bind callback calls it with the tapped item and its position.
     */
    public void click(ItemCus itemCus,int index) {

    }
}
