/*
 * Exposes sixteen views of the obj_taocanjiaoyan layout as typed final fields and supplies static
 * factories that return an instance. Every inflate overload ends in DataBindingUtil.inflate with
 * that layout, and both bind overloads end in ViewDataBinding.bind on an existing view. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). The protected constructor
 * only stores the views it is handed, so the subclass decides which view lands in which field.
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

public abstract class ObjTaocanjiaoyanBinding extends ViewDataBinding {
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView amountTv;
    @NonNull
    public final TextView cl;
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView jgcl;
    @NonNull
    public final RCRelativeLayout layoutImg;
    @NonNull
    public final TextView memo;
    @NonNull
    public final TextView modelspecunit;
    @NonNull
    public final TextView nm;
    /**
     * sj is held as a plain View, so anything beyond View methods needs a cast by the caller.
     */
    @NonNull
    public final View sj;
    @NonNull
    public final TextView sn;
    @NonNull
    public final TextView sntv;
    @NonNull
    public final TextView text8;
    /**
     * text9 is a LinearLayout container rather than a TextView, so no text setters are available
     * on it.
     */
    @NonNull
    public final LinearLayout text9;
    @NonNull
    public final TextView unPrice;
    @NonNull
    public final TextView unPriceTv;
    /**
     * Each view argument is stored unchanged in the field of the same name. A subclass must cast
     * its views in this parameter order, which is not the order of the ids in the layout.
     */
    protected ObjTaocanjiaoyanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView amount, TextView amountTv, TextView cl, ImageView img, TextView jgcl, RCRelativeLayout layoutImg
            , TextView memo, TextView modelspecunit, TextView nm, View sj, TextView sn, TextView sntv, TextView text8
            , LinearLayout text9, TextView unPrice, TextView unPriceTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.amountTv = amountTv;
        this.cl = cl;
        this.img = img;
        this.jgcl = jgcl;
        this.layoutImg = layoutImg;
        this.memo = memo;
        this.modelspecunit = modelspecunit;
        this.nm = nm;
        this.sj = sj;
        this.sn = sn;
        this.sntv = sntv;
        this.text8 = text8;
        this.text9 = text9;
        this.unPrice = unPrice;
        this.unPriceTv = unPriceTv;
    }
    @NonNull
    public static ObjTaocanjiaoyanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjTaocanjiaoyanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With a non-null root and attachToRoot true, the inflated tree is added to root. With
        // false, root only supplies layout parameters and the caller must attach the view itself.
        return DataBindingUtil.<ObjTaocanjiaoyanBinding>inflate(inflater, R.layout.obj_taocanjiaoyan, root, attachToRoot, component);
    }
    @NonNull
    public static ObjTaocanjiaoyanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjTaocanjiaoyanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and false are passed, so the returned root view is detached and gets no
        // parent layout parameters.
        return DataBindingUtil.<ObjTaocanjiaoyanBinding>inflate(inflater, R.layout.obj_taocanjiaoyan, null, false, component);
    }
    public static ObjTaocanjiaoyanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjTaocanjiaoyanBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looks up the binding for view under the obj_taocanjiaoyan layout id and casts the result
        // to this type.
        return (ObjTaocanjiaoyanBinding)bind(component, view, R.layout.obj_taocanjiaoyan);
    }
}
