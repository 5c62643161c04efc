/*
 * Gives typed access to the four TextViews of the obj_huizong_title layout: hongguan, renyuan,
 * richang and tongji. All four are final fields assigned once in the constructor. An instance
 * comes either from inflate, which builds R.layout.obj_huizong_title, or from bind, which wraps a
 * view already built from it. The overloads without a component argument substitute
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

public abstract class ObjHuizongTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView hongguan;
    @NonNull
    public final TextView renyuan;
    @NonNull
    public final TextView richang;
    @NonNull
    public final TextView tongji;
    /**
     * Calls the ViewDataBinding constructor before storing the four TextViews. Each one is kept
     * exactly as passed, with no null check.
     */
    protected ObjHuizongTitleBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, TextView hongguan, TextView renyuan, TextView richang, TextView tongji) {
        super(bindingComponent, root, localFieldCount);
        this.hongguan = hongguan;
        this.renyuan = renyuan;
        this.richang = richang;
        this.tongji = tongji;
    }
    @NonNull
    public static ObjHuizongTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which is null unless a default was registered
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjHuizongTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The new view joins root only if root is non-null and attachToRoot is true. With a null
        // root, attachToRoot is ignored.
        return DataBindingUtil.<ObjHuizongTitleBinding>inflate(inflater, R.layout.obj_huizong_title, root, attachToRoot, component);
    }
    @NonNull
    public static ObjHuizongTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjHuizongTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return DataBindingUtil.<ObjHuizongTitleBinding>inflate(inflater, R.layout.obj_huizong_title, null, false, component);
    }
    public static ObjHuizongTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjHuizongTitleBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // Turns an existing view into this binding without re-inflating. The cast holds because
        // obj_huizong_title selects this type.
        return (ObjHuizongTitleBinding)bind(component, view, R.layout.obj_huizong_title);
    }
}
