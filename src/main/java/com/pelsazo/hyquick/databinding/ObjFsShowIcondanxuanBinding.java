/*
 * Gives typed access to the two TextViews of layout obj_fs_show_icondanxuan. Instances come from
 * DataBindingUtil, either by inflating the layout or by binding a view already built from it, and
 * the result is cast to this class. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on, so every route ends in one of two library calls.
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

public abstract class ObjFsShowIcondanxuanBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    @NonNull
    public final TextView icondanxuan;
    /**
     * Forwards component, root and field count to ViewDataBinding, then keeps the child views it
     * received.
     */
    protected ObjFsShowIcondanxuanBinding(DataBindingComponent _bindingComponent,
                                          View _root, int _localFieldCount,TextView cn, TextView icondanxuan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cn = cn;
        // Final fields: each binding keeps the same two views for its whole life.
        this.icondanxuan = icondanxuan;
    }
    @NonNull
    public static ObjFsShowIcondanxuanBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component shortcut for the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjFsShowIcondanxuanBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters; with true, the new tree
        // also becomes its child.
        return (ObjFsShowIcondanxuanBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_icondanxuan,
                root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjFsShowIcondanxuanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjFsShowIcondanxuanBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation: a null root and attachToRoot false.
        return (ObjFsShowIcondanxuanBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_icondanxuan,
                null, false, bindingComponent);
    }
    public static ObjFsShowIcondanxuanBinding bind(@NonNull View view) {
        // Wraps a view that already exists instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjFsShowIcondanxuanBinding bind(@NonNull View view,
                                                   @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsShowIcondanxuanBinding)bind(bindingComponent, view, R.layout.obj_fs_show_icondanxuan);
    }
}
