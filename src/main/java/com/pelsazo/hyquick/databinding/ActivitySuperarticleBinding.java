/*
 * Binds the activity_superarticle layout, whose single exposed view is the LinearLayout named
 * main. Instances come only from the static factories. inflate creates new views from the layout,
 * while bind wraps views that already exist. The shorter overloads supply DataBindingUtil's
 * default component and delegate, so every path carries the activity_superarticle layout id.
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

public abstract class ActivitySuperarticleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout main;
    /**
     * Calls the base constructor before storing main, as Java requires; main is final and cannot
     * be swapped later.
     */
    protected ActivitySuperarticleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout main
        ) {
            super(bindingComponent, root, localFieldCount);
            this.main = main;
    }
    @NonNull
    public static ActivitySuperarticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySuperarticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // If attachToRoot is true the inflated views join root at once; otherwise root, when
        // given, only shapes their layout parameters.
        return (ActivitySuperarticleBinding)DataBindingUtil.inflate(inflater, R.layout.activity_superarticle,root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySuperarticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySuperarticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes null and false, so the caller is responsible for attaching the returned root
        // view.
        return (ActivitySuperarticleBinding)DataBindingUtil.inflate(inflater, R.layout.activity_superarticle, null, false, bindingComponent);
    }
    public static ActivitySuperarticleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySuperarticleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Reuses an inflated view hierarchy rather than inflating a new one.
        return (ActivitySuperarticleBinding)bind(bindingComponent, view, R.layout.activity_superarticle);
    }
}
