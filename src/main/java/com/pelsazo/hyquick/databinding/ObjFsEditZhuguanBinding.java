/*
 * Provides typed, final references to the cn, jiantou and zhuguan views of the obj_fs_edit_zhuguan
 * layout, filled once when the binding is built. Callers create the binding by inflating the
 * layout anew or by binding an existing tree. Each short overload fills in the default component,
 * or a null root and false, and forwards to the full version. The full version passes
 * R.layout.obj_fs_edit_zhuguan to DataBindingUtil or ViewDataBinding.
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

public abstract class ObjFsEditZhuguanBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    @NonNull
    public final View jiantou;
    @NonNull
    public final TextView zhuguan;

    /**
     * The base class takes the component, root and binding index first; the three child views are
     * then assigned.
     */
    protected ObjFsEditZhuguanBinding(DataBindingComponent component, View view, int bindingIndex, TextView cn, View jiantou, TextView zhuguan) {
        super(component, view, bindingIndex);
        this.cn = cn;
        this.jiantou = jiantou;
        this.zhuguan = zhuguan;
    }

    @NonNull
    public static ObjFsEditZhuguanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditZhuguanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ObjFsEditZhuguanBinding>inflate(inflater, R.layout.obj_fs_edit_zhuguan, root, attachToRoot, component);
    }

    @NonNull
    public static ObjFsEditZhuguanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditZhuguanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The null root yields a detached tree that has no parent layout params, which the caller
        // then adds to a container.
        return DataBindingUtil.<ObjFsEditZhuguanBinding>inflate(inflater, R.layout.obj_fs_edit_zhuguan, null, false, component);
    }

    public static ObjFsEditZhuguanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjFsEditZhuguanBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id picks which binding is resolved, and the cast narrows it to this class.
        return (ObjFsEditZhuguanBinding)bind(component, view, R.layout.obj_fs_edit_zhuguan);
    }
}
