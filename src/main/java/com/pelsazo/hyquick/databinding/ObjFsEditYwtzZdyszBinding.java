/*
 * Maps the obj_fs_edit_ywtz_zdysz layout onto two final fields, a TextView and an ImageView, which
 * are assigned once in the constructor. New trees are built through the inflate overloads, and
 * existing ones are wrapped through bind. Each overload that lacks a component passes
 * DataBindingUtil.getDefaultComponent() on to the full version. The full version calls
 * DataBindingUtil or ViewDataBinding with R.layout.obj_fs_edit_ywtz_zdysz.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsEditYwtzZdyszBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    @NonNull
    public final ImageView rightArrow;

    /**
     * The superclass is initialized with the component, root and binding index before cn and
     * rightArrow are stored.
     */
    protected ObjFsEditYwtzZdyszBinding(DataBindingComponent component, View view, int bindingIndex, TextView cn, ImageView rightArrow) {
        super(component, view, bindingIndex);
        this.cn = cn;
        this.rightArrow = rightArrow;
    }

    @NonNull
    public static ObjFsEditYwtzZdyszBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditYwtzZdyszBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ObjFsEditYwtzZdyszBinding>inflate(inflater, R.layout.obj_fs_edit_ywtz_zdysz, root, attachToRoot, component);
    }

    @NonNull
    public static ObjFsEditYwtzZdyszBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditYwtzZdyszBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The tree returned here has no parent and no layout params from one, so the caller must
        // add it to a container.
        return DataBindingUtil.<ObjFsEditYwtzZdyszBinding>inflate(inflater, R.layout.obj_fs_edit_ywtz_zdysz, null, false, component);
    }

    public static ObjFsEditYwtzZdyszBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjFsEditYwtzZdyszBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The binding is found for this layout's id and is then cast from the generic type to
        // ObjFsEditYwtzZdyszBinding.
        return (ObjFsEditYwtzZdyszBinding)bind(component, view, R.layout.obj_fs_edit_ywtz_zdysz);
    }
}
