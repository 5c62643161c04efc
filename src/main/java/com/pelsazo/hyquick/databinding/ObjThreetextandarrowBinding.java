/*
 * Typed binding for the obj_threetextandarrow layout, holding three TextViews (first, second,
 * third) and an ImageView (rightArrow). The inflate methods create the tree from that layout id
 * through DataBindingUtil.inflate, and the bind methods wrap an existing tree through
 * ViewDataBinding.bind. Every overload lacking a DataBindingComponent passes the default one on.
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
import android.widget.TextView;

public abstract class ObjThreetextandarrowBinding extends ViewDataBinding {
    @NonNull
    public final TextView first;
    @NonNull
    public final ImageView rightArrow;
    @NonNull
    public final TextView second;
    @NonNull
    public final TextView third;
    /**
     * Parameters come as first, rightArrow, second, third, so rightArrow sits between the
     * TextViews; TextView arguments swapped by a caller would compile and land in the wrong
     * fields.
     */
    protected ObjThreetextandarrowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView first, ImageView rightArrow, TextView second, TextView third) {
        super(_bindingComponent, _root, _localFieldCount);
        this.first = first;
        this.rightArrow = rightArrow;
        this.second = second;
        this.third = third;
    }
    @NonNull
    public static ObjThreetextandarrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the tree is added to root, and the binding still wraps the inflated
     * obj_threetextandarrow layout.
     */
    @NonNull
    public static ObjThreetextandarrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjThreetextandarrowBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_threetextandarrow, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjThreetextandarrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Detached form: parent null, attachToRoot false.
     */
    @NonNull
    public static ObjThreetextandarrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjThreetextandarrowBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_threetextandarrow, null, false, bindingComponent);
    }
    /**
     * Binds an existing view using the default component; the view must come from
     * obj_threetextandarrow.
     */
    public static ObjThreetextandarrowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjThreetextandarrowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjThreetextandarrowBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.obj_threetextandarrow);
    }
}
