/*
 * Gives typed access to the views of the obj_autonewlinelayout layout: the AutoNewLineLayout anl
 * and the TextViews icon and title. It can inflate that layout fresh or attach to a view already
 * inflated from it. The shorter inflate and bind overloads fill in the component with
 * DataBindingUtil.getDefaultComponent() and call the fuller overloads. Each of those passes
 * R.layout.obj_autonewlinelayout to the data binding library, so every factory path names this one
 * layout.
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

import com.pelsazo.ds.view.AutoNewLineLayout;
import com.pelsazo.hyquick.R;

/**
 * Abstract with a protected constructor, so outside code gets instances through the static inflate
 * and bind methods rather than by construction.
 */
public abstract class ObjAutonewlinelayoutBinding extends ViewDataBinding {

    @NonNull
    public final AutoNewLineLayout anl;

    @NonNull
    public final TextView icon;

    @NonNull
    public final TextView title;

    /**
     * The superclass records the component, root view and localFieldCount first; the three view
     * references are then stored in final fields, so they keep pointing at the same views for the
     * life of the binding.
     */
    protected ObjAutonewlinelayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AutoNewLineLayout anl, TextView icon, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.anl = anl;
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public static ObjAutonewlinelayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjAutonewlinelayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjAutonewlinelayoutBinding>inflate(inflater, R.layout.obj_autonewlinelayout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjAutonewlinelayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjAutonewlinelayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the view is neither given a parent's layout
        // parameters nor attached; the caller must add getRoot() to a hierarchy itself.
        return DataBindingUtil.<ObjAutonewlinelayoutBinding>inflate(inflater, R.layout.obj_autonewlinelayout, null, false, bindingComponent);
    }

    public static ObjAutonewlinelayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells the data binding library which layout the view came from, and the cast
     * narrows the general ViewDataBinding it returns to this type.
     */
    public static ObjAutonewlinelayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjAutonewlinelayoutBinding)bind(bindingComponent, view, R.layout.obj_autonewlinelayout);
    }
}
