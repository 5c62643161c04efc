/*
 * Holds the obj_qiantao_list layout's two TextViews, icon and title, and its RecyclerView, and
 * provides static factories that inflate the layout or bind an already-inflated instance. Inflate
 * overloads route to DataBindingUtil.inflate and bind overloads to ViewDataBinding's bind, each
 * with the obj_qiantao_list id. The variants that omit a DataBindingComponent supply
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjQiantaoListBinding extends ViewDataBinding {
    @NonNull
    public final TextView icon;
    /**
     * The RecyclerView is exposed as it is; this class sets neither an adapter nor a layout
     * manager on it.
     */
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final TextView title;
    protected ObjQiantaoListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView icon, RecyclerView recyclerview, TextView title
    ) {
        // localFieldCount is handed to the base constructor before the three views are stored.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.recyclerview = recyclerview;
        this.title = title;
    }
    @NonNull
    public static ObjQiantaoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjQiantaoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false returns the tree unattached.
        return DataBindingUtil.<ObjQiantaoListBinding>inflate(inflater, R.layout.obj_qiantao_list, null, false, bindingComponent);
    }
    @NonNull
    public static ObjQiantaoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjQiantaoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot true the view is added to root; with false, root
        // only lends layout parameters.
        return DataBindingUtil.<ObjQiantaoListBinding>inflate(inflater, R.layout.obj_qiantao_list, root, attachToRoot, bindingComponent);
    }
    public static ObjQiantaoListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjQiantaoListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing obj_qiantao_list view; the cast narrows the base ViewDataBinding.
        return (ObjQiantaoListBinding)bind(bindingComponent, view, R.layout.obj_qiantao_list);
    }
}
