/*
 * Binds the dia_mbset_last1 layout and holds four of its views: the TextViews LeftAdd, RightAdd
 * and nowdata, and the EditText edit. Each inflate or bind overload without a DataBindingComponent
 * obtains DataBindingUtil's default and calls the overload that takes one. Only those overloads
 * touch R.layout.dia_mbset_last1.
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
import android.widget.EditText;
import android.widget.TextView;

/**
 * Abstract and constructed only by subclasses through the protected constructor; callers get
 * instances from inflate or bind.
 */
public abstract class DiaMbsetLast1Binding extends ViewDataBinding {
    @NonNull
    public final TextView LeftAdd;
    @NonNull
    public final TextView RightAdd;
    @NonNull
    public final EditText edit;
    @NonNull
    public final TextView nowdata;

    protected DiaMbsetLast1Binding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView LeftAdd
        , TextView RightAdd
        , EditText edit
        , TextView nowdata
    ) {
        // The four view arguments are assigned to fields of the same names after the base
        // constructor takes localFieldCount; all four are final.
        super(bindingComponent, root, localFieldCount);
        this.LeftAdd = LeftAdd;
        this.RightAdd = RightAdd;
        this.edit = edit;
        this.nowdata = nowdata;
    }
    //decide which way to go for inflation
    @NonNull
    public static DiaMbsetLast1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiaMbsetLast1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DiaMbsetLast1Binding>inflate(inflater, com.pelsazo.hyquick.R.layout.dia_mbset_last1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DiaMbsetLast1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiaMbsetLast1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false: the returned root is unattached and carries no
        // parent-derived layout params.
        return DataBindingUtil.<DiaMbsetLast1Binding>inflate(inflater, com.pelsazo.hyquick.R.layout.dia_mbset_last1, null, false, bindingComponent);
    }
    public static DiaMbsetLast1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DiaMbsetLast1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the base ViewDataBinding result to this layout's binding type.
        return (DiaMbsetLast1Binding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.dia_mbset_last1);
    }
}
