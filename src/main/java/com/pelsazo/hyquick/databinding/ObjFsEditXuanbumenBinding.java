/*
 * Exposes the views of the obj_fs_edit_xuanbumen layout as typed, final fields that are filled
 * once at construction. A new tree can be inflated from that layout, or an existing tree can be
 * wrapped with bind. The short overloads supply DataBindingUtil.getDefaultComponent(), and the
 * parentless inflate supplies a null root. Each call then ends in the matching DataBindingUtil or
 * ViewDataBinding call with R.layout.obj_fs_edit_xuanbumen.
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

public abstract class ObjFsEditXuanbumenBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    @NonNull
    public final View jiantou;
    @NonNull
    public final TextView xuanbumen;

    /**
     * The base constructor runs first, with the component, root and binding index; the three views
     * are then kept as given.
     */
    protected ObjFsEditXuanbumenBinding(DataBindingComponent component, View view, int bindingIndex, TextView cn, View jiantou, TextView xuanbumen) {
        super(component, view, bindingIndex);
        this.cn = cn;
        this.jiantou = jiantou;
        this.xuanbumen = xuanbumen;
    }

    @NonNull
    public static ObjFsEditXuanbumenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditXuanbumenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ObjFsEditXuanbumenBinding>inflate(inflater, R.layout.obj_fs_edit_xuanbumen, root, attachToRoot, component);
    }

    @NonNull
    public static ObjFsEditXuanbumenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditXuanbumenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given here, so the returned root view is not attached to anything and must
        // be added to a container.
        return DataBindingUtil.<ObjFsEditXuanbumenBinding>inflate(inflater, R.layout.obj_fs_edit_xuanbumen, null, false, component);
    }

    public static ObjFsEditXuanbumenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjFsEditXuanbumenBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id passed here decides which binding is looked up, and the result is cast to
        // this class.
        return (ObjFsEditXuanbumenBinding)bind(component, view, R.layout.obj_fs_edit_xuanbumen);
    }
}
