/*
 * Wraps the views of layout obj_fs_show_xuanicon, exposing two TextView fields, cn and xuanicon,
 * so callers can reach them without looking up ids. Each inflate overload ends in
 * DataBindingUtil.inflate with that layout id and casts the result to this abstract type. The bind
 * overloads do the same for a view that has already been inflated. Overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() instead.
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

public abstract class ObjFsShowXuaniconBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    @NonNull
    public final TextView xuanicon;

    /**
     * Only a concrete subclass can call this. n goes unchanged to ViewDataBinding, and the two
     * views are stored once because the fields are final.
     */
    protected ObjFsShowXuaniconBinding(DataBindingComponent dc, View root, int n, TextView cn, TextView xuanicon) {
        super(dc, root, n);
        this.cn = cn;
        this.xuanicon = xuanicon;
    }

    @NonNull
    public static ObjFsShowXuaniconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsShowXuaniconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new view is added to root. With a non-null root and false,
        // root only supplies layout params.
        return (ObjFsShowXuaniconBinding) DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_xuanicon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjFsShowXuaniconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsShowXuaniconBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null root with false gives a view with no parent and no parent layout params, so the
        // caller must add it to a hierarchy itself.
        return (ObjFsShowXuaniconBinding) DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_xuanicon, null, false, bindingComponent);
    }

    public static ObjFsShowXuaniconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjFsShowXuaniconBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes view came from obj_fs_show_xuanicon, because the layout id passed here
        // decides which binding class is returned.
        return (ObjFsShowXuaniconBinding) bind(bindingComponent, view, R.layout.obj_fs_show_xuanicon);
    }
}
