/*
 * Holds typed references into layout obj_0line: a RelativeLayout main and a View line. The class
 * is abstract, so instances come only from the static factories: inflate builds a new tree and
 * bind adopts an existing one, and both hand the found views to the constructor. Each short
 * overload supplies DataBindingUtil.getDefaultComponent() and forwards to its full form.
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
import android.widget.RelativeLayout;

import com.pelsazo.hyquick.R;

public abstract class Obj0lineBinding extends ViewDataBinding {
    /**
     * Declared as View rather than a subclass, so callers see only View methods on it.
     */
    @NonNull
    public final View line;
    @NonNull
    public final RelativeLayout main;
    protected Obj0lineBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View line, RelativeLayout main
    ) {
        super(bindingComponent, root, localFieldCount);
        this.line = line;
        this.main = main;
    }
    @NonNull
    public static Obj0lineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Obj0lineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<Obj0lineBinding>inflate(inflater, R.layout.obj_0line, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Obj0lineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Obj0lineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The parent is null, so the tree is not attached anywhere; the caller must add the root,
        // from getRoot(), to a container itself.
        return DataBindingUtil.<Obj0lineBinding>inflate(inflater, R.layout.obj_0line, null, false, bindingComponent);
    }
    public static Obj0lineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static Obj0lineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (Obj0lineBinding)bind(bindingComponent, view, R.layout.obj_0line);
    }
}
