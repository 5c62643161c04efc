/*
 * Exposes five views of layout obj_0left_right as final fields: the main LinearLayout, the
 * TextViews tleft, tright and jiantou, and a plain View named line. The inflate overloads create
 * these views from the resource, and the bind overloads take a tree already inflated. In both
 * cases construction stores each view once, so the fields stay fixed for the binding's life.
 * Overloads without a DataBindingComponent use DataBindingUtil's default.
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

public abstract class Obj0leftRightBinding extends ViewDataBinding {
    @NonNull
    public final TextView jiantou;
    /**
     * Typed only as View, so without a cast only View methods such as setVisibility apply.
     */
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final TextView tleft;
    @NonNull
    public final TextView tright;
    /**
     * tleft, tright and jiantou share the type TextView, so the compiler cannot catch a wrong
     * order among those arguments.
     */
    protected Obj0leftRightBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView jiantou, View line, LinearLayout main, TextView tleft, TextView tright
    ) {
        super(bindingComponent, root, localFieldCount);
        this.jiantou = jiantou;
        this.line = line;
        this.main = main;
        this.tleft = tleft;
        this.tright = tright;
    }
    @NonNull
    public static Obj0leftRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Obj0leftRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<Obj0leftRightBinding>inflate(inflater, R.layout.obj_0left_right, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Obj0leftRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Obj0leftRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<Obj0leftRightBinding>inflate(inflater, R.layout.obj_0left_right, null, false, bindingComponent);
    }
    public static Obj0leftRightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static Obj0leftRightBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id must match the layout the view came from for the cast to succeed.
        return (Obj0leftRightBinding)bind(bindingComponent, view, R.layout.obj_0left_right);
    }
}
