/*
 * Exposes twenty-eight views of the obj_taocanmingxi layout as typed final fields and offers
 * static factories that return an instance. The factories come in pairs: the overloads without a
 * component forward with DataBindingUtil.getDefaultComponent(). The inflate paths call
 * DataBindingUtil.inflate with R.layout.obj_taocanmingxi, and the bind paths call
 * ViewDataBinding.bind on a view that already exists. The protected constructor only copies its
 * view arguments into fields, so the subclass decides which view in the layout feeds which field.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.ds.view.RCRelativeLayout;
import com.pelsazo.hyquick.R;

public abstract class ObjTaocanmingxiBinding extends ViewDataBinding {
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView amountTv;
    @NonNull
    public final TextView batchnum;
    @NonNull
    public final TextView bfh;
    @NonNull
    public final ImageView img;
    /**
     * layoutImg is an RCRelativeLayout from com.pelsazo.ds.view, and img sits in the field just
     * above it.
     */
    @NonNull
    public final RCRelativeLayout layoutImg;
    /**
     * layoutUnit is a LinearLayout container, not a text view.
     */
    @NonNull
    public final LinearLayout layoutUnit;
    /**
     * layoutZhekou is a LinearLayout container, so it can be shown or hidden as one block.
     */
    @NonNull
    public final LinearLayout layoutZhekou;
    @NonNull
    public final TextView listRemark;
    @NonNull
    public final TextView proNameModel;
    @NonNull
    public final TextView sn;
    @NonNull
    public final TextView spec;
    @NonNull
    public final TextView sum;
    @NonNull
    public final TextView sumMoneyType;
    @NonNull
    public final TextView sumXiaoshu;
    @NonNull
    public final TextView taxMoney;
    @NonNull
    public final TextView taxMoneyType;
    @NonNull
    public final TextView taxTv;
    @NonNull
    public final TextView unPrice;
    @NonNull
    public final TextView unPriceMoneyType;
    @NonNull
    public final TextView unPriceXiaoshu;
    @NonNull
    public final TextView unitSearch;
    /**
     * view is held as a plain View, so anything beyond View methods needs a cast by the caller.
     */
    @NonNull
    public final View view;
    @NonNull
    public final TextView weijiaofu;
    @NonNull
    public final TextView weijiaofuTv;
    @NonNull
    public final TextView zhekou;
    @NonNull
    public final TextView zhekouTv;
    @NonNull
    public final TextView zidingyi;
    /**
     * All twenty-eight view arguments are assigned unchanged to the fields of the same name. This
     * parameter order, not the slot order of the layout ids, is what a subclass must follow when
     * casting; a shifted argument either fails its cast or wires the wrong view.
     */
    protected ObjTaocanmingxiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView amount, TextView amountTv, TextView batchnum, TextView bfh, ImageView img
            , RCRelativeLayout layoutImg, LinearLayout layoutUnit, LinearLayout layoutZhekou
            , TextView listRemark, TextView proNameModel, TextView sn, TextView spec, TextView sum
            , TextView sumMoneyType, TextView sumXiaoshu, TextView taxMoney, TextView taxMoneyType
            , TextView taxTv, TextView unPrice, TextView unPriceMoneyType, TextView unPriceXiaoshu
            , TextView unitSearch, View view, TextView weijiaofu, TextView weijiaofuTv, TextView zhekou
            , TextView zhekouTv, TextView zidingyi) {
        // _localFieldCount goes straight to ViewDataBinding; the field copies below depend on
        // nothing it sets up.
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.amountTv = amountTv;
        this.batchnum = batchnum;
        this.bfh = bfh;
        this.img = img;
        this.layoutImg = layoutImg;
        this.layoutUnit = layoutUnit;
        this.layoutZhekou = layoutZhekou;
        this.listRemark = listRemark;
        this.proNameModel = proNameModel;
        this.sn = sn;
        this.spec = spec;
        this.sum = sum;
        this.sumMoneyType = sumMoneyType;
        this.sumXiaoshu = sumXiaoshu;
        this.taxMoney = taxMoney;
        this.taxMoneyType = taxMoneyType;
        this.taxTv = taxTv;
        this.unPrice = unPrice;
        this.unPriceMoneyType = unPriceMoneyType;
        this.unPriceXiaoshu = unPriceXiaoshu;
        this.unitSearch = unitSearch;
        this.view = view;
        this.weijiaofu = weijiaofu;
        this.weijiaofuTv = weijiaofuTv;
        this.zhekou = zhekou;
        this.zhekouTv = zhekouTv;
        this.zidingyi = zidingyi;
    }
    @NonNull
    public static ObjTaocanmingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so the resulting binding gets the same component as
        // other default inflations.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjTaocanmingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With a non-null root and attachToRoot true the inflated view is added to root. With
        // false, root only supplies layout parameters and the caller attaches the view.
        return DataBindingUtil.<ObjTaocanmingxiBinding>inflate(inflater, R.layout.obj_taocanmingxi, root, attachToRoot, component);
    }
    @NonNull
    public static ObjTaocanmingxiBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload below, which inflates without any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjTaocanmingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and false are passed, so the returned root view has no parent and no
        // parent layout parameters.
        return DataBindingUtil.<ObjTaocanmingxiBinding>inflate(inflater, R.layout.obj_taocanmingxi, null, false, component);
    }
    public static ObjTaocanmingxiBinding bind(@NonNull View view) {
        // Uses the default component, matching the inflate overloads without one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjTaocanmingxiBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looks up the binding for view under the obj_taocanmingxi layout id and casts the result
        // to this type.
        return (ObjTaocanmingxiBinding)bind(component, view, R.layout.obj_taocanmingxi);
    }
}
