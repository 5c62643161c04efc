/*
 * Wraps the obj_ddsj_fieldlist layout in a typed handle exposing a LinearLayout, llall, and two
 * TextViews, t1 and t2. Instances are built only through the static inflate and bind overloads,
 * each using this layout id. The overloads without a component take
 * DataBindingUtil.getDefaultComponent(), and the constructor fixes all three view references at
 * once.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjDdsjFieldlistBinding extends ViewDataBinding {
    /**
     * This field and the two TextView fields below are final and non-null, set only by the
     * constructor.
     */
    @NonNull
    public final LinearLayout llall;
    @NonNull
    public final TextView t1;
    @NonNull
    public final TextView t2;
    /**
     * Stores the views by argument position after the super call: llall, then t1, then t2.
     */
    protected ObjDdsjFieldlistBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount
        , LinearLayout llall, TextView t1, TextView t2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llall = llall;
        this.t1 = t1;
        this.t2 = t2;
    }
    /**
     * Supplies the default component and keeps the given root and attach flag.
     */
    @NonNull
    public static ObjDdsjFieldlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjDdsjFieldlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjDdsjFieldlistBinding>inflate(inflater, R.layout.obj_ddsj_fieldlist, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjDdsjFieldlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null root and no attaching, so the caller must add the returned view to a layout.
     */
    @NonNull
    public static ObjDdsjFieldlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjDdsjFieldlistBinding>inflate(inflater, R.layout.obj_ddsj_fieldlist, null, false, bindingComponent);
    }
    public static ObjDdsjFieldlistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The returned binding is cast to this type, which requires the view to be the root of
     * obj_ddsj_fieldlist.
     */
    public static ObjDdsjFieldlistBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (ObjDdsjFieldlistBinding)bind(bindingComponent, view, R.layout.obj_ddsj_fieldlist);
    }
}
