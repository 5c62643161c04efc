/*
 * Holds typed references to the views of the obj_pool_batch layout and offers static factories
 * that either inflate that layout or wrap a view already inflated from it. Each inflate overload
 * ends in DataBindingUtil.inflate with that one layout id, and each bind overload ends in
 * ViewDataBinding's bind with the same id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The nine view fields are final and set once by the
 * protected constructor, so a subclass has to supply all of them when it is built.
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

import com.pelsazo.hyquick.R;

public abstract class ObjPoolBatchBinding extends ViewDataBinding {
    @NonNull
    public final TextView btn1;
    @NonNull
    public final TextView btn2;
    @NonNull
    public final TextView btn3;
    @NonNull
    public final TextView btn4;
    @NonNull
    public final TextView btn5;
    @NonNull
    public final TextView btn6;
    @NonNull
    public final TextView btn7;
    @NonNull
    public final TextView tocValue;
    @NonNull
    public final LinearLayout tocValueSet;
    protected ObjPoolBatchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView btn1, TextView btn2, TextView btn3, TextView btn4, TextView btn5, TextView btn6
        , TextView btn7, TextView tocValue, LinearLayout tocValueSet
    ) {
        // The base constructor takes localFieldCount to size its per-field observer slots before
        // the views are stored.
        super(bindingComponent, root, localFieldCount);
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.tocValue = tocValue;
        this.tocValueSet = tocValueSet;
    }
    @NonNull
    public static ObjPoolBatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjPoolBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing a null root with false returns a detached tree, so the caller must add getRoot()
        // to a parent itself.
        return DataBindingUtil.<ObjPoolBatchBinding>inflate(inflater, R.layout.obj_pool_batch, null, false, bindingComponent);
    }
    @NonNull
    public static ObjPoolBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjPoolBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot true the view is added to root; with false, root
        // only lends layout parameters.
        return DataBindingUtil.<ObjPoolBatchBinding>inflate(inflater, R.layout.obj_pool_batch, root, attachToRoot, bindingComponent);
    }
    public static ObjPoolBatchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjPoolBatchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view inflated from obj_pool_batch instead of inflating a new one; the
        // cast narrows the base ViewDataBinding result.
        return (ObjPoolBatchBinding)bind(bindingComponent, view, R.layout.obj_pool_batch);
    }
}
