/*
 * Gives typed access to the views of the dia_ddsj_fieldshow layout, either by inflating that
 * layout or by attaching to a view already inflated from it. Overloads without a
 * DataBindingComponent fetch DataBindingUtil's default component and forward to the overload that
 * takes one. Each path therefore ends in a single library call keyed by
 * R.layout.dia_ddsj_fieldshow.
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
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Abstract with a protected constructor, so instances exist only as subclasses, obtained through
 * the static factories below.
 */
public abstract class DiaDdsjFieldshowBinding extends ViewDataBinding {
    @NonNull
    public final TextView chk;
    @NonNull
    public final LinearLayout llall;
    @NonNull
    public final TextView t1;

    protected DiaDdsjFieldshowBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView chk
        , LinearLayout llall
        , TextView t1
    ) {
        // localFieldCount goes to the ViewDataBinding base, which uses it to size its tracking of
        // observed fields.
        super(bindingComponent, root, localFieldCount);
        this.chk = chk;
        this.llall = llall;
        this.t1 = t1;
    }
    //decide which way to go for inflation
    @NonNull
    public static DiaDdsjFieldshowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiaDdsjFieldshowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DiaDdsjFieldshowBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.dia_ddsj_fieldshow, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DiaDdsjFieldshowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiaDdsjFieldshowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the root unattached. LayoutInflater then
        // drops the root's layout_ attributes, because no parent supplies layout params.
        return DataBindingUtil.<DiaDdsjFieldshowBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.dia_ddsj_fieldshow, null, false, bindingComponent);
    }
    public static DiaDdsjFieldshowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DiaDdsjFieldshowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DiaDdsjFieldshowBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.dia_ddsj_fieldshow);
    }
}
