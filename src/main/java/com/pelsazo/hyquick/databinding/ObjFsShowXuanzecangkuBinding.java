/*
 * Holds the two TextViews of layout obj_fs_show_xuanzecangku, cn and xuanzecangku. Callers get an
 * instance from inflate or bind, never from new, because the class is abstract. Every inflate path
 * reaches DataBindingUtil.inflate with R.layout.obj_fs_show_xuanzecangku and casts the result.
 * Every bind path reaches ViewDataBinding's bind with the same id. A DataBindingComponent may be
 * given explicitly. Otherwise the process-wide default is used, and that is null unless one was
 * set.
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

public abstract class ObjFsShowXuanzecangkuBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    @NonNull
    public final TextView xuanzecangku;

    /**
     * n is passed straight through to ViewDataBinding. cn and xuanzecangku are assigned once and
     * stay fixed for the life of the binding.
     */
    protected ObjFsShowXuanzecangkuBinding(DataBindingComponent dc, View root, int n, TextView cn, TextView xuanzecangku) {
        super(dc, root, n);
        this.cn = cn;
        this.xuanzecangku = xuanzecangku;
    }

    @NonNull
    public static ObjFsShowXuanzecangkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsShowXuanzecangkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Whether the view joins root depends on attachToRoot. With true, the returned binding's
        // root is already in the hierarchy.
        return (ObjFsShowXuanzecangkuBinding) DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_xuanzecangku, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjFsShowXuanzecangkuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsShowXuanzecangkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with root null and attach false. Layout params that a parent would
        // supply are not applied until the caller adds the view.
        return (ObjFsShowXuanzecangkuBinding) DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_xuanzecangku, null, false, bindingComponent);
    }

    public static ObjFsShowXuanzecangkuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjFsShowXuanzecangkuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from obj_fs_show_xuanzecangku for the cast to this type
        // to hold.
        return (ObjFsShowXuanzecangkuBinding) bind(bindingComponent, view, R.layout.obj_fs_show_xuanzecangku);
    }
}
