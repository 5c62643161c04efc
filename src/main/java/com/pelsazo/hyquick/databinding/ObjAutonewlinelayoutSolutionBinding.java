/*
 * Provides final fields for the date, jiantou and topic TextViews of
 * obj_autonewlinelayout_solution, plus static factories that produce a binding for that layout.
 * Inflation goes through DataBindingUtil.inflate and binding an existing view through
 * ViewDataBinding's bind. The overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent() to those that take one, and only the latter name
 * R.layout.obj_autonewlinelayout_solution.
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

public abstract class ObjAutonewlinelayoutSolutionBinding extends ViewDataBinding {

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView jiantou;

    @NonNull
    public final TextView topic;

    /**
     * The superclass is given the component, root and localFieldCount before any field is written;
     * the three TextViews are then stored once in final fields.
     */
    protected ObjAutonewlinelayoutSolutionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView date, TextView jiantou, TextView topic) {
        super(bindingComponent, root, localFieldCount);
        this.date = date;
        this.jiantou = jiantou;
        this.topic = topic;
    }

    @NonNull
    public static ObjAutonewlinelayoutSolutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjAutonewlinelayoutSolutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the view becomes a child of root; with false, a non-null root
        // only supplies layout parameters.
        return DataBindingUtil.<ObjAutonewlinelayoutSolutionBinding>inflate(inflater, R.layout.obj_autonewlinelayout_solution, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjAutonewlinelayoutSolutionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjAutonewlinelayoutSolutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the view is detached and lacks parent layout parameters
        // until the caller adds getRoot() somewhere.
        return DataBindingUtil.<ObjAutonewlinelayoutSolutionBinding>inflate(inflater, R.layout.obj_autonewlinelayout_solution, null, false, bindingComponent);
    }

    public static ObjAutonewlinelayoutSolutionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjAutonewlinelayoutSolutionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the library's ViewDataBinding to this class; the layout id identifies which layout
        // the view was built from.
        return (ObjAutonewlinelayoutSolutionBinding)bind(bindingComponent, view, R.layout.obj_autonewlinelayout_solution);
    }
}
