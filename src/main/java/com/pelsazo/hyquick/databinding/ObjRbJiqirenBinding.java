/*
 * Exposes four views of the obj_rb_jiqiren layout, the TextViews pldx and plwx and the
 * RelativeLayouts yxkh and yzxbz, as final fields set by the protected constructor. Static inflate
 * overloads build a fresh tree through DataBindingUtil.inflate, and static bind overloads wrap a
 * view already inflated from obj_rb_jiqiren. Overloads that leave out a DataBindingComponent
 * forward with DataBindingUtil.getDefaultComponent().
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjRbJiqirenBinding extends ViewDataBinding {
    @NonNull
    public final TextView pldx;
    @NonNull
    public final TextView plwx;
    @NonNull
    public final RelativeLayout yxkh;
    @NonNull
    public final RelativeLayout yzxbz;
    protected ObjRbJiqirenBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView pldx, TextView plwx, RelativeLayout yxkh, RelativeLayout yzxbz
    ) {
        // The base constructor receives localFieldCount first to size its observer slots, then the
        // four views are stored.
        super(bindingComponent, root, localFieldCount);
        this.pldx = pldx;
        this.plwx = plwx;
        this.yxkh = yxkh;
        this.yzxbz = yzxbz;
    }
    @NonNull
    public static ObjRbJiqirenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjRbJiqirenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the view is not attached and the caller places getRoot() itself.
        return DataBindingUtil.<ObjRbJiqirenBinding>inflate(inflater, R.layout.obj_rb_jiqiren, null, false, bindingComponent);
    }
    @NonNull
    public static ObjRbJiqirenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjRbJiqirenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true and a non-null root, the view becomes root's child; with false,
        // root only lends layout parameters.
        return DataBindingUtil.<ObjRbJiqirenBinding>inflate(inflater, R.layout.obj_rb_jiqiren, root, attachToRoot, bindingComponent);
    }
    public static ObjRbJiqirenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjRbJiqirenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast narrows the base result; pass a view inflated from obj_rb_jiqiren.
        return (ObjRbJiqirenBinding)bind(bindingComponent, view, R.layout.obj_rb_jiqiren);
    }
}
