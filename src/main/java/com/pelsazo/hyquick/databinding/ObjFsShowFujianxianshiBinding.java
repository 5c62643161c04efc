/*
 * Binds layout obj_fs_show_fujianxianshi to two TextViews and a LinearLayout, held as final typed
 * fields. Callers either inflate a fresh tree or wrap an existing one with bind. Each factory
 * passes the fixed layout id and a component to DataBindingUtil and casts the returned binding;
 * overloads lacking a component fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * explicit forms.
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

public abstract class ObjFsShowFujianxianshiBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    @NonNull
    public final TextView fujianxianshi;
    @NonNull
    public final LinearLayout linear;
    /**
     * Calls the ViewDataBinding constructor first with component, root and field count, then
     * stores the three child views it was given.
     */
    protected ObjFsShowFujianxianshiBinding(DataBindingComponent _bindingComponent,
                                            View _root, int _localFieldCount,TextView cn, TextView fujianxianshi, LinearLayout linear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cn = cn;
        this.fujianxianshi = fujianxianshi;
        // linear is kept as a LinearLayout, so callers can add or remove child views in it
        // directly through this binding.
        this.linear = linear;
    }
    @NonNull
    public static ObjFsShowFujianxianshiBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; otherwise identical to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjFsShowFujianxianshiBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters and
        // leaves adding the view to the caller.
        return (ObjFsShowFujianxianshiBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_fujianxianshi,
                root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjFsShowFujianxianshiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjFsShowFujianxianshiBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable DataBindingComponent bindingComponent) {
        // Passes null and false, so the tree is built detached and its root has no container
        // layout parameters.
        return (ObjFsShowFujianxianshiBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_fujianxianshi,
                null, false, bindingComponent);
    }
    public static ObjFsShowFujianxianshiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjFsShowFujianxianshiBinding bind(@NonNull View view,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // Casts the library result, so the view must come from obj_fs_show_fujianxianshi for the
        // cast to hold.
        return (ObjFsShowFujianxianshiBinding)bind(bindingComponent, view, R.layout.obj_fs_show_fujianxianshi);
    }
}
