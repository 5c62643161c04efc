/*
 * Wraps the autonewlinelayout_contract layout and exposes four TextViews: date, jiantou, subject
 * and sum. Callers obtain instances through the static inflate methods, which create new views, or
 * the bind methods, which attach to existing ones. Overloads without a component argument pass
 * DataBindingUtil's default component on to the fuller overload. That overload calls
 * DataBindingUtil or the base class with the autonewlinelayout_contract layout id and casts the
 * result.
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

public abstract class AutonewlinelayoutContractBinding extends ViewDataBinding {
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView jiantou;
    @NonNull
    public final TextView subject;
    @NonNull
    public final TextView sum;
    /**
     * The super call has to come first; the four TextView references are then set once in
     * declaration order and never reassigned.
     */
    protected AutonewlinelayoutContractBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView date
        , TextView jiantou
        , TextView subject
        , TextView sum
        ) {
            super(bindingComponent, root, localFieldCount);
            this.date = date;
            this.jiantou = jiantou;
            this.subject = subject;
            this.sum = sum;
    }
    @NonNull
    public static AutonewlinelayoutContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AutonewlinelayoutContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false and a non-null root, root is used only for layout parameters and
        // the views stay unattached.
        return (AutonewlinelayoutContractBinding)DataBindingUtil.inflate(inflater, R.layout.autonewlinelayout_contract,root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AutonewlinelayoutContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AutonewlinelayoutContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Supplies a null parent and false, leaving the new root view detached until the caller
        // places it.
        return (AutonewlinelayoutContractBinding)DataBindingUtil.inflate(inflater, R.layout.autonewlinelayout_contract, null, false, bindingComponent);
    }
    public static AutonewlinelayoutContractBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AutonewlinelayoutContractBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Works on a view that was already inflated, which should be the root of an
        // autonewlinelayout_contract layout.
        return (AutonewlinelayoutContractBinding)bind(bindingComponent, view, R.layout.autonewlinelayout_contract);
    }
}
