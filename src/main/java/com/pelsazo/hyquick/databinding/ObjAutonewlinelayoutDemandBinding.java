/*
 * Binds the obj_autonewlinelayout_demand layout and exposes its three TextViews, date, jiantou and
 * topic, as final fields. A binding comes either from inflating the layout anew or from binding a
 * view that was already built from it. The overloads without a DataBindingComponent take the
 * default from DataBindingUtil.getDefaultComponent() and forward to the full ones. Each full
 * overload hands R.layout.obj_autonewlinelayout_demand to the library.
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

public abstract class ObjAutonewlinelayoutDemandBinding extends ViewDataBinding {

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView jiantou;

    @NonNull
    public final TextView topic;

    /**
     * ViewDataBinding receives the component, root and localFieldCount before the fields are set;
     * the TextViews arrive already resolved, so this class does no view lookup of its own.
     */
    protected ObjAutonewlinelayoutDemandBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView date, TextView jiantou, TextView topic) {
        super(bindingComponent, root, localFieldCount);
        this.date = date;
        this.jiantou = jiantou;
        this.topic = topic;
    }

    @NonNull
    public static ObjAutonewlinelayoutDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjAutonewlinelayoutDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjAutonewlinelayoutDemandBinding>inflate(inflater, R.layout.obj_autonewlinelayout_demand, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjAutonewlinelayoutDemandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjAutonewlinelayoutDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the returned root has no layout parameters and is in no hierarchy
        // until the caller adds it.
        return DataBindingUtil.<ObjAutonewlinelayoutDemandBinding>inflate(inflater, R.layout.obj_autonewlinelayout_demand, null, false, bindingComponent);
    }

    public static ObjAutonewlinelayoutDemandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjAutonewlinelayoutDemandBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast is needed because the inherited bind returns the general ViewDataBinding type;
        // the id passed must be the layout the view was inflated from.
        return (ObjAutonewlinelayoutDemandBinding)bind(bindingComponent, view, R.layout.obj_autonewlinelayout_demand);
    }
}
