/*
 * Creates a binding for layout obj_fs_show_fsloading that exposes no child views, only the root
 * view held by ViewDataBinding. Callers obtain it by inflating the layout or by binding a view
 * already inflated from it. Each factory hands the layout id and a component to DataBindingUtil
 * and casts the result; the overloads without a component use the default one.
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

import com.pelsazo.hyquick.R;

public abstract class ObjFsShowFsloadingBinding extends ViewDataBinding {
    /**
     * Takes no view arguments, unlike the sibling bindings, because this class keeps no references
     * beyond what ViewDataBinding holds.
     */
    protected ObjFsShowFsloadingBinding(DataBindingComponent _bindingComponent, View _root,
                                        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ObjFsShowFsloadingBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() so both routes share one code path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjFsShowFsloadingBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, root must not be null, because the inflated tree is added to
        // it.
        return (ObjFsShowFsloadingBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_fsloading,
                root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjFsShowFsloadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjFsShowFsloadingBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable DataBindingComponent bindingComponent) {
        // A null root and false give a tree with no parent, ready to be added wherever the caller
        // chooses.
        return (ObjFsShowFsloadingBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_fsloading,
                null, false, bindingComponent);
    }
    public static ObjFsShowFsloadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjFsShowFsloadingBinding bind(@NonNull View view,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // The view passed in should be the root of obj_fs_show_fsloading, since the result is cast
        // to this type.
        return (ObjFsShowFsloadingBinding)bind(bindingComponent, view, R.layout.obj_fs_show_fsloading);
    }
}
