/*
 * Gives typed access to five views of layout obj_0up_down: the LinearLayout main and the TextViews
 * up, up1, down and moneyType. Callers get an instance from the static inflate overloads, which
 * build the tree, or from the bind overloads, which wrap one already built. The constructor then
 * stores every view once. Any overload without a DataBindingComponent supplies
 * DataBindingUtil.getDefaultComponent() and forwards.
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

public abstract class Obj0upDownBinding extends ViewDataBinding {
    @NonNull
    public final TextView down;
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final TextView moneyType;
    @NonNull
    public final TextView up;
    @NonNull
    public final TextView up1;
    /**
     * Four of the five parameters are TextViews, so swapping down, moneyType, up and up1 in a call
     * would compile but wire the wrong views.
     */
    protected Obj0upDownBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView down, LinearLayout main, TextView moneyType, TextView up, TextView up1
    ) {
        super(bindingComponent, root, localFieldCount);
        this.down = down;
        this.main = main;
        this.moneyType = moneyType;
        this.up = up;
        this.up1 = up1;
    }
    @NonNull
    public static Obj0upDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Obj0upDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the tree goes under root; with false it stays detached, with
        // layout parameters taken from root.
        return DataBindingUtil.<Obj0upDownBinding>inflate(inflater, R.layout.obj_0up_down, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Obj0upDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Obj0upDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<Obj0upDownBinding>inflate(inflater, R.layout.obj_0up_down, null, false, bindingComponent);
    }
    public static Obj0upDownBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static Obj0upDownBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the base binding back to this type for callers.
        return (Obj0upDownBinding)bind(bindingComponent, view, R.layout.obj_0up_down);
    }
}
