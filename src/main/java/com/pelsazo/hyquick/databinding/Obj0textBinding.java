/*
 * Wraps layout obj_0text and exposes its LinearLayout as main. Instances come from the static
 * inflate overloads, which create the tree, or from the bind overloads, which wrap a tree already
 * inflated from obj_0text. The constructor stores main before the binding is returned. Short
 * overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the full ones.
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

public abstract class Obj0textBinding extends ViewDataBinding {
    /**
     * Final and marked non-null; it is assigned once, so holding the binding keeps the same
     * LinearLayout reachable.
     */
    @NonNull
    public final LinearLayout main;
    protected Obj0textBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout main
    ) {
        super(bindingComponent, root, localFieldCount);
        this.main = main;
    }
    @NonNull
    public static Obj0textBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Obj0textBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<Obj0textBinding>inflate(inflater, R.layout.obj_0text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Obj0textBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Obj0textBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false give a detached tree with no layout parameters taken from a
        // parent.
        return DataBindingUtil.<Obj0textBinding>inflate(inflater, R.layout.obj_0text, null, false, bindingComponent);
    }
    public static Obj0textBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static Obj0textBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id here must be the one the view was inflated from.
        return (Obj0textBinding)bind(bindingComponent, view, R.layout.obj_0text);
    }
}
