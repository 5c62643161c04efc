/*
 * Exposes the two TextViews of the obj_two_textview layout, first and second, as typed fields. The
 * static methods decide how the view tree comes about: inflate builds a new tree, optionally under
 * a parent, while bind wraps a tree that already exists. Both pass a DataBindingComponent,
 * defaulting to the global one.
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

public abstract class ObjTwoTextviewBinding extends ViewDataBinding {

    @NonNull
    public final TextView first;

    @NonNull
    public final TextView second;

    /**
     * Called with views already found in the inflated tree, so first and second are never looked
     * up again by id.
     */
    protected ObjTwoTextviewBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView first, TextView second
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.first = first;
        this.second = second;
    }

    @NonNull
    public static ObjTwoTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the new view is added to root; with a root but attachToRoot false,
     * root only supplies layout parameters and the view stays unattached.
     */
    @NonNull
    public static ObjTwoTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjTwoTextviewBinding>inflate(inflater, R.layout.obj_two_textview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjTwoTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjTwoTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Equivalent to passing a null root and false to the four-argument overload, so the result
        // belongs to no hierarchy.
        return DataBindingUtil.<ObjTwoTextviewBinding>inflate(inflater, R.layout.obj_two_textview, null, false, bindingComponent);
    }
    public static ObjTwoTextviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjTwoTextviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bindingComponent may be null; it is handed unchanged to the base class together with the
        // layout id.
        return (ObjTwoTextviewBinding)bind(bindingComponent, view, R.layout.obj_two_textview);
    }
}
