/*
 * Gives typed access to the obj_horizontal_item layout: a RelativeLayout container, a TextView
 * named imgbutton, a LinearLayout named qita and a RecyclerView. All four are final fields set
 * once in the constructor. Callers obtain an instance through inflate, which builds
 * R.layout.obj_horizontal_item, or bind, which wraps an existing view. Each overload without a
 * component argument uses DataBindingUtil.getDefaultComponent().
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ObjHorizontalItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout horizontalItem;
    /**
     * imgbutton is a TextView in this binding, unlike ObjImageBinding, where the same name is an
     * ImageView.
     */
    @NonNull
    public final TextView imgbutton;
    @NonNull
    public final LinearLayout qita;
    /**
     * Only the reference is held here. No adapter or layout manager is set on it in this class, so
     * the caller must set them before the list shows anything.
     */
    @NonNull
    public final RecyclerView recyclerview;
    protected ObjHorizontalItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout horizontalItem, TextView imgbutton, LinearLayout qita
        , RecyclerView recyclerview) {
        // The base constructor receives the component, root and localFieldCount first. After that,
        // the four view references are stored in declaration order without any checks.
        super(bindingComponent, root, localFieldCount);
        this.horizontalItem = horizontalItem;
        this.imgbutton = imgbutton;
        this.qita = qita;
        this.recyclerview = recyclerview;
    }
    @NonNull
    public static ObjHorizontalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, which may be null, and forwards to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjHorizontalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot only takes effect when root is non-null, in which case the new layout is
        // added to root.
        return DataBindingUtil.<ObjHorizontalItemBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_horizontal_item, root, attachToRoot, component);
    }
    @NonNull
    public static ObjHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjHorizontalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with false yields a detached root view that has no layout parameters taken
        // from a parent.
        return DataBindingUtil.<ObjHorizontalItemBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_horizontal_item, null, false, component);
    }
    public static ObjHorizontalItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjHorizontalItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds to a view that is already inflated rather than creating one. The cast relies on
        // the obj_horizontal_item id mapping to this type.
        return (ObjHorizontalItemBinding)bind(component, view, com.pelsazo.hyquick.R.layout.obj_horizontal_item);
    }
}
