/*
 * Gives typed handles to three TextViews in layout obj_0iconright, cn, status and value, so
 * callers can set their text without findViewById lookups. Static inflate overloads create the
 * tree and static bind overloads wrap an existing one. Each path finishes in the constructor,
 * which stores the three views once. Calls lacking a DataBindingComponent forward
 * DataBindingUtil.getDefaultComponent().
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

public abstract class Obj0iconrightBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView value;
    /**
     * Each argument is stored in the field of the same name. All three are TextViews, so swapping
     * arguments would still compile but would bind the wrong views.
     */
    protected Obj0iconrightBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView cn, TextView status, TextView value
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cn = cn;
        this.status = status;
        this.value = value;
    }
    @NonNull
    public static Obj0iconrightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Obj0iconrightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding for the new tree; when attachToRoot is true, the tree is also added
        // to root.
        return DataBindingUtil.<Obj0iconrightBinding>inflate(inflater, R.layout.obj_0iconright, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Obj0iconrightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Obj0iconrightBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<Obj0iconrightBinding>inflate(inflater, R.layout.obj_0iconright, null, false, bindingComponent);
    }
    public static Obj0iconrightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static Obj0iconrightBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (Obj0iconrightBinding)bind(bindingComponent, view, R.layout.obj_0iconright);
    }
}
