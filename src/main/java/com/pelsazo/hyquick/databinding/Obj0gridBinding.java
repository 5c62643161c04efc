/*
 * Gives typed access to the views of layout obj_0grid. The static inflate overloads create the
 * view tree through DataBindingUtil, and the bind overloads wrap a tree that already exists;
 * either way the caller gets this type with its main field filled. Overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent(), so every path ends in the two
 * full inflate calls or in ViewDataBinding.bind.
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

import com.pelsazo.hyquick.R;

public abstract class Obj0gridBinding extends ViewDataBinding {
    /**
     * LinearLayout from the layout, set once in the constructor; it is final, so it cannot be
     * swapped for another view later.
     */
    @NonNull
    public final LinearLayout main;
    protected Obj0gridBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout main
    ) {
        super(bindingComponent, root, localFieldCount);
        this.main = main;
    }
    @NonNull
    public static Obj0gridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Obj0gridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned root view itself.
        return DataBindingUtil.<Obj0gridBinding>inflate(inflater, R.layout.obj_0grid, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Obj0gridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Obj0gridBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<Obj0gridBinding>inflate(inflater, R.layout.obj_0grid, null, false, bindingComponent);
    }
    public static Obj0gridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static Obj0gridBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (Obj0gridBinding)bind(bindingComponent, view, R.layout.obj_0grid);
    }
}
