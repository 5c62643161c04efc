/*
 * Binds the autonewlinelayout layout and exposes its AutoNewLineLayout as the final field anl.
 * Instances come from the static inflate methods, which build fresh views, or from bind, which
 * wraps views already on screen. Each overload that lacks a component argument adds
 * DataBindingUtil's default one and delegates, so one call per path names the autonewlinelayout
 * layout id.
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

import com.pelsazo.ds.view.AutoNewLineLayout;
import com.pelsazo.hyquick.R;

public abstract class AutonewlinelayoutBinding extends ViewDataBinding {
    @NonNull
    public final AutoNewLineLayout anl;
    /**
     * The base class receives the component, root and localFieldCount first; anl is then fixed for
     * the binding's life.
     */
    protected AutonewlinelayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AutoNewLineLayout anl
        ) {
            super(bindingComponent, root, localFieldCount);
            this.anl = anl;
    }
    @NonNull
    public static AutonewlinelayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AutonewlinelayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether root becomes the parent now or only lends its layout
        // parameters.
        return (AutonewlinelayoutBinding)DataBindingUtil.inflate(inflater, R.layout.autonewlinelayout,root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AutonewlinelayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AutonewlinelayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attachment here, so the returned root view must be added to a hierarchy
        // by the caller.
        return (AutonewlinelayoutBinding)DataBindingUtil.inflate(inflater, R.layout.autonewlinelayout, null, false, bindingComponent);
    }
    public static AutonewlinelayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AutonewlinelayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The fixed layout id means the view given should be the root of an autonewlinelayout
        // layout.
        return (AutonewlinelayoutBinding)bind(bindingComponent, view, R.layout.autonewlinelayout);
    }
}
