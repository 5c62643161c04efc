/*
 * Gives typed access to the views of the obj_fs_edit_xuanicon layout through three final fields
 * that are set once in the constructor. Callers either inflate a fresh tree from that layout or
 * bind a tree that is already inflated. Both routes default the component to
 * DataBindingUtil.getDefaultComponent() when none is given, and they end in DataBindingUtil or
 * ViewDataBinding with R.layout.obj_fs_edit_xuanicon.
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

public abstract class ObjFsEditXuaniconBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    @NonNull
    public final View jiantou;
    @NonNull
    public final TextView xuanicon;

    /**
     * The superclass receives the component, root view and binding index; the views passed in are
     * then stored unchanged.
     */
    protected ObjFsEditXuaniconBinding(DataBindingComponent component, View view, int bindingIndex, TextView cn, View jiantou, TextView xuanicon) {
        super(component, view, bindingIndex);
        this.cn = cn;
        this.jiantou = jiantou;
        this.xuanicon = xuanicon;
    }

    @NonNull
    public static ObjFsEditXuaniconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditXuaniconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ObjFsEditXuaniconBinding>inflate(inflater, R.layout.obj_fs_edit_xuanicon, root, attachToRoot, component);
    }

    @NonNull
    public static ObjFsEditXuaniconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditXuaniconBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The null root and false flag give back an unattached tree that has no parent-derived
        // layout params.
        return DataBindingUtil.<ObjFsEditXuaniconBinding>inflate(inflater, R.layout.obj_fs_edit_xuanicon, null, false, component);
    }

    public static ObjFsEditXuaniconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjFsEditXuaniconBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The lookup uses this layout's id, and the generic binding it returns is cast to
        // ObjFsEditXuaniconBinding.
        return (ObjFsEditXuaniconBinding)bind(component, view, R.layout.obj_fs_edit_xuanicon);
    }
}
