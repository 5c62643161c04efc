/*
 * Wraps the view tree of layout obj_fs_show_duoxiangshuru so callers reach its views as typed
 * fields instead of by lookup. Every factory path ends in DataBindingUtil, and its result is cast
 * to this type. The overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * forward to the fuller form. Inflating builds a new tree, while bind attaches to a tree that
 * already exists.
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

public abstract class ObjFsShowDuoxiangshuruBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    @NonNull
    public final LinearLayout dbzcl;
    /**
     * Takes the component, root and field count straight through to ViewDataBinding before keeping
     * its own references, so the base state is ready first.
     */
    protected ObjFsShowDuoxiangshuruBinding(DataBindingComponent _bindingComponent,
                                            View _root, int _localFieldCount,TextView cn, LinearLayout dbzcl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cn = cn;
        // Both references are final and set only here, so they stay fixed for the life of the
        // binding; dbzcl is typed as a LinearLayout, so children can be added to it directly.
        this.dbzcl = dbzcl;
    }
    @NonNull
    public static ObjFsShowDuoxiangshuruBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjFsShowDuoxiangshuruBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters and the caller must add the view itself.
        return (ObjFsShowDuoxiangshuruBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_duoxiangshuru,
                root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjFsShowDuoxiangshuruBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjFsShowDuoxiangshuruBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable DataBindingComponent bindingComponent) {
        // Passing null and false means no parent is involved, so the returned root carries no
        // container layout parameters until it is added somewhere.
        return (ObjFsShowDuoxiangshuruBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_duoxiangshuru,
                null, false, bindingComponent);
    }
    public static ObjFsShowDuoxiangshuruBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjFsShowDuoxiangshuruBinding bind(@NonNull View view,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of obj_fs_show_duoxiangshuru, because the cast assumes that
        // layout id maps to this binding type.
        return (ObjFsShowDuoxiangshuruBinding)bind(bindingComponent, view, R.layout.obj_fs_show_duoxiangshuru);
    }
}
