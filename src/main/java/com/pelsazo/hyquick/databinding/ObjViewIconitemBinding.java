/*
 * Exposes the six views of the obj_view_iconitem layout as final typed fields: the ImageViews bj1
 * and qyIcon, the TextViews btnText, name1 and name2, and the RelativeLayout customerEdit. Each
 * inflate overload fills in any missing parent, attach flag and component, then ends in
 * DataBindingUtil.inflate with R.layout.obj_view_iconitem. The bind overloads wrap an existing
 * tree through the base class, using the same id.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjViewIconitemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bj1;

    @NonNull
    public final TextView btnText;

    @NonNull
    public final RelativeLayout customerEdit;

    @NonNull
    public final TextView name1;

    @NonNull
    public final TextView name2;

    @NonNull
    public final ImageView qyIcon;

    /**
     * The six views are passed in declaration order; swapping two of the same type, such as name1
     * and name2, would still compile but would point each field at the other's view.
     */
    protected ObjViewIconitemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView bj1, TextView btnText, RelativeLayout customerEdit, TextView name1, TextView name2, ImageView qyIcon
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.bj1 = bj1;
        this.btnText = btnText;
        this.customerEdit = customerEdit;
        this.name1 = name1;
        this.name2 = name2;
        this.qyIcon = qyIcon;
    }

    @NonNull
    public static ObjViewIconitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent(), which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjViewIconitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjViewIconitemBinding>inflate(inflater, R.layout.obj_view_iconitem, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjViewIconitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjViewIconitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Builds the tree with a null root and attachToRoot false, so nothing is attached yet.
        return DataBindingUtil.<ObjViewIconitemBinding>inflate(inflater, R.layout.obj_view_iconitem, null, false, bindingComponent);
    }
    public static ObjViewIconitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjViewIconitemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing obj_view_iconitem tree; the cast narrows the base-class result to this
        // type.
        return (ObjViewIconitemBinding)bind(bindingComponent, view, R.layout.obj_view_iconitem);
    }
}
