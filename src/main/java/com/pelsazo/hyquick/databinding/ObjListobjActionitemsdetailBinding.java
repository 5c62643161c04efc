/*
 * Binds the obj_listobj_actionitemsdetail layout and exposes four of its views as final fields: a
 * LinearLayout costdetail and TextViews money, name and type. Static inflate overloads fill in a
 * missing parent, attach flag or DataBindingComponent and end in DataBindingUtil.inflate with
 * R.layout.obj_listobj_actionitemsdetail. The bind overloads wrap a view already inflated from
 * that layout.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjListobjActionitemsdetailBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout costdetail;
    @NonNull
    public final TextView money;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView type;

    /**
     * The arguments follow the order costdetail, money, name, type. The last three share the
     * TextView type, so a reordered call would compile yet wire money, name and type to the wrong
     * views.
     */
    protected ObjListobjActionitemsdetailBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, LinearLayout costdetail, TextView money, TextView name, TextView type) {
        super(_bindingComponent, _root, _localFieldCount);
        this.costdetail = costdetail;
        this.money = money;
        this.name = name;
        this.type = type;
    }

    @NonNull
    public static ObjListobjActionitemsdetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each parented overload ends here; with attachToRoot true the layout is added to root as part
     * of this call.
     */
    @NonNull
    public static ObjListobjActionitemsdetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjListobjActionitemsdetailBinding>inflate(inflater, R.layout.obj_listobj_actionitemsdetail,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjListobjActionitemsdetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing null and false returns a parentless view, and the caller places it. For example,
     * inflate(inflater) reaches this overload with DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static ObjListobjActionitemsdetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjListobjActionitemsdetailBinding>inflate(inflater, R.layout.obj_listobj_actionitemsdetail,
                null, false, bindingComponent);
    }

    public static ObjListobjActionitemsdetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjListobjActionitemsdetailBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Only valid for a view inflated from R.layout.obj_listobj_actionitemsdetail, because the
        // result is cast to this type.
        return (ObjListobjActionitemsdetailBinding)bind(bindingComponent, view, R.layout.obj_listobj_actionitemsdetail);
    }
}
