/*
 * Binds the dia_list_search layout, holding an EditText in key and a TextView in nm. Callers reach
 * it only through the static inflate and bind overloads. The shorter ones insert
 * DataBindingUtil.getDefaultComponent() and delegate, and the longer ones pass
 * R.layout.dia_list_search to the library, so the layout id appears in exactly three calls.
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

public abstract class DiaListSearchBinding extends ViewDataBinding {
    @NonNull
    public final EditText key;
    @NonNull
    public final TextView nm;

    protected DiaListSearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText key
        , TextView nm
    ) {
        // Passes localFieldCount to the base before storing key and nm, which are final and set
        // only here.
        super(bindingComponent, root, localFieldCount);
        this.key = key;
        this.nm = nm;
    }
    //decide which way to go for inflation
    @NonNull
    public static DiaListSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiaListSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the views to root; false uses root only for the layout params of
        // the returned root view.
        return DataBindingUtil.<DiaListSearchBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.dia_list_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DiaListSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiaListSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DiaListSearchBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.dia_list_search, null, false, bindingComponent);
    }
    public static DiaListSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DiaListSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Works on an existing view; nothing is inflated.
        return (DiaListSearchBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.dia_list_search);
    }
}
