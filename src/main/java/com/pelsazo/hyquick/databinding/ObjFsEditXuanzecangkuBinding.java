/*
 * Wraps the obj_fs_edit_xuanzecangku layout in a binding whose fields give direct, typed access to
 * its cn, jiantou and xuanzecangku views. A tree can come from a fresh inflate or from bind over
 * existing views. Overloads without a component pass DataBindingUtil.getDefaultComponent(), and
 * the overload without a parent passes a null root and false. All of them end in a DataBindingUtil
 * or ViewDataBinding call that names R.layout.obj_fs_edit_xuanzecangku.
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

public abstract class ObjFsEditXuanzecangkuBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    @NonNull
    public final View jiantou;
    @NonNull
    public final TextView xuanzecangku;

    /**
     * ViewDataBinding is set up first with the component, root and binding index; the three views
     * then go into the final fields.
     */
    protected ObjFsEditXuanzecangkuBinding(DataBindingComponent component, View view, int bindingIndex, TextView cn, View jiantou, TextView xuanzecangku) {
        super(component, view, bindingIndex);
        this.cn = cn;
        this.jiantou = jiantou;
        this.xuanzecangku = xuanzecangku;
    }

    @NonNull
    public static ObjFsEditXuanzecangkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditXuanzecangkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ObjFsEditXuanzecangkuBinding>inflate(inflater, R.layout.obj_fs_edit_xuanzecangku, root, attachToRoot, component);
    }

    @NonNull
    public static ObjFsEditXuanzecangkuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditXuanzecangkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The result is detached and carries no layout params from a parent, so the caller adds it
        // to a container.
        return DataBindingUtil.<ObjFsEditXuanzecangkuBinding>inflate(inflater, R.layout.obj_fs_edit_xuanzecangku, null, false, component);
    }

    public static ObjFsEditXuanzecangkuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjFsEditXuanzecangkuBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // ViewDataBinding.bind resolves the binding with this layout id, and the cast narrows it
        // to this type.
        return (ObjFsEditXuanzecangkuBinding)bind(component, view, R.layout.obj_fs_edit_xuanzecangku);
    }
}
