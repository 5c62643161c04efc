/*
 * Holds the TextViews cn and zhuli of layout obj_fs_show_zhuli behind final fields. Instances come
 * only from inflate or bind, since the class is abstract. inflate routes through
 * DataBindingUtil.inflate with R.layout.obj_fs_show_zhuli, and bind routes through
 * ViewDataBinding's bind with the same id. Both cast the result to this class. Overloads lacking a
 * DataBindingComponent use the process-wide default from DataBindingUtil.getDefaultComponent().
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

public abstract class ObjFsShowZhuliBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    @NonNull
    public final TextView zhuli;

    /**
     * n is handed to ViewDataBinding unchanged. cn and zhuli are stored once and never reassigned.
     */
    protected ObjFsShowZhuliBinding(DataBindingComponent dc, View root, int n, TextView cn, TextView zhuli) {
        super(dc, root, n);
        this.cn = cn;
        this.zhuli = zhuli;
    }

    @NonNull
    public static ObjFsShowZhuliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsShowZhuliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Setting attachToRoot true makes root the parent at once. Otherwise root serves only for
        // layout params, and may be null.
        return (ObjFsShowZhuliBinding) DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_zhuli, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjFsShowZhuliBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsShowZhuliBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Creates the view without a parent. Parent layout params apply only once the caller adds
        // it somewhere.
        return (ObjFsShowZhuliBinding) DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_zhuli, null, false, bindingComponent);
    }

    public static ObjFsShowZhuliBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjFsShowZhuliBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when view came from obj_fs_show_zhuli, since the layout id chooses
        // the binding class.
        return (ObjFsShowZhuliBinding) bind(bindingComponent, view, R.layout.obj_fs_show_zhuli);
    }
}
