/*
 * Exposes the TextView cn and the ImageView rightArrow of layout obj_fs_show_ywtz_zdysz as final
 * fields. The abstract class is reached through its static methods. inflate passes
 * R.layout.obj_fs_show_ywtz_zdysz to DataBindingUtil.inflate and casts the result. bind wraps an
 * already inflated view through ViewDataBinding's bind. Overloads that omit the
 * DataBindingComponent fall back to DataBindingUtil.getDefaultComponent(), so a default set
 * elsewhere applies here too.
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

public abstract class ObjFsShowYwtzZdyszBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    @NonNull
    public final ImageView rightArrow;

    /**
     * n passes untouched to ViewDataBinding. cn and rightArrow are set once, and both are declared
     * non-null.
     */
    protected ObjFsShowYwtzZdyszBinding(DataBindingComponent dc, View root, int n, TextView cn, ImageView rightArrow) {
        super(dc, root, n);
        this.cn = cn;
        this.rightArrow = rightArrow;
    }

    @NonNull
    public static ObjFsShowYwtzZdyszBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsShowYwtzZdyszBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root may be null. With attachToRoot true the inflated view is added to root before the
        // binding is returned.
        return (ObjFsShowYwtzZdyszBinding) DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_ywtz_zdysz, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjFsShowYwtzZdyszBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsShowYwtzZdyszBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Produces a view with no parent and no parent layout params. The caller is responsible
        // for attaching it.
        return (ObjFsShowYwtzZdyszBinding) DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_ywtz_zdysz, null, false, bindingComponent);
    }

    public static ObjFsShowYwtzZdyszBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjFsShowYwtzZdyszBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Assumes view was inflated from obj_fs_show_ywtz_zdysz, because the layout id decides
        // which binding type the cast receives.
        return (ObjFsShowYwtzZdyszBinding) bind(bindingComponent, view, R.layout.obj_fs_show_ywtz_zdysz);
    }
}
