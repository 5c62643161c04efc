/*
 * Exposes the iconMore and name TextViews of the obj_basetext2 layout and creates bindings for it.
 * A binding is made by inflating the layout with DataBindingUtil.inflate or by binding an existing
 * view through ViewDataBinding's bind. Overloads lacking a DataBindingComponent insert
 * DataBindingUtil.getDefaultComponent() and call the full versions, which alone pass
 * R.layout.obj_basetext2.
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
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjBasetext2Binding extends ViewDataBinding {

    @NonNull
    public final TextView iconMore;

    @NonNull
    public final TextView name;

    /**
     * The superclass stores the component, root and localFieldCount; iconMore and name are then
     * held in final fields for the life of the binding.
     */
    protected ObjBasetext2Binding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView iconMore, TextView name) {
        super(bindingComponent, root, localFieldCount);
        this.iconMore = iconMore;
        this.name = name;
    }

    @NonNull
    public static ObjBasetext2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjBasetext2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the view is added to root; when false, a non-null root only
        // lends layout parameters.
        return DataBindingUtil.<ObjBasetext2Binding>inflate(inflater, R.layout.obj_basetext2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjBasetext2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjBasetext2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must place getRoot() into a container before it
        // is shown.
        return DataBindingUtil.<ObjBasetext2Binding>inflate(inflater, R.layout.obj_basetext2, null, false, bindingComponent);
    }

    public static ObjBasetext2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjBasetext2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id names the layout the view came from, and the cast narrows the returned
        // ViewDataBinding to ObjBasetext2Binding.
        return (ObjBasetext2Binding)bind(bindingComponent, view, R.layout.obj_basetext2);
    }
}
