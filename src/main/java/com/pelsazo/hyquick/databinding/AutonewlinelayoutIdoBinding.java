/*
 * Binds the autonewlinelayout_ido layout, exposing three TextViews: date, jiantou and sum. It has
 * the same three fields as the contract layout's binding except subject. Instances come only from
 * the static inflate and bind methods. The component-less overloads fill in DataBindingUtil's
 * default component, so every route reaches one call carrying the autonewlinelayout_ido layout id.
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

public abstract class AutonewlinelayoutIdoBinding extends ViewDataBinding {
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView jiantou;
    @NonNull
    public final TextView sum;
    /**
     * After the base constructor receives localFieldCount unchanged, the three final view fields
     * are assigned once.
     */
    protected AutonewlinelayoutIdoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView date
        , TextView jiantou
        , TextView sum
        ) {
            super(bindingComponent, root, localFieldCount);
            this.date = date;
            this.jiantou = jiantou;
            this.sum = sum;
    }
    @NonNull
    public static AutonewlinelayoutIdoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AutonewlinelayoutIdoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated views are added under root; otherwise root only
        // contributes layout parameters.
        return (AutonewlinelayoutIdoBinding)DataBindingUtil.inflate(inflater, R.layout.autonewlinelayout_ido,root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AutonewlinelayoutIdoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AutonewlinelayoutIdoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and false mean the returned root view has no parent until the caller adds
        // it.
        return (AutonewlinelayoutIdoBinding)DataBindingUtil.inflate(inflater, R.layout.autonewlinelayout_ido, null, false, bindingComponent);
    }
    public static AutonewlinelayoutIdoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AutonewlinelayoutIdoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds existing views instead of inflating, and expects them to come from the
        // autonewlinelayout_ido layout.
        return (AutonewlinelayoutIdoBinding)bind(bindingComponent, view, R.layout.autonewlinelayout_ido);
    }
}
