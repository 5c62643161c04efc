/*
 * Gives typed access to the views of the obj_fs_edit_szztduoxuan layout: two TextViews and a plain
 * View called jiantou. New trees come from the inflate overloads and existing ones are wrapped by
 * bind. Both paths finish in the protected constructor, which fixes the three references. Each
 * overload without a DataBindingComponent fetches DataBindingUtil.getDefaultComponent() and
 * delegates, so the four-argument inflate and the two-argument bind hold the real calls.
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

public abstract class ObjFsEditSzztduoxuanBinding extends ViewDataBinding {

    @NonNull
    public final TextView cn;

    /**
     * Held as View only, so TextView methods are not available on it without a cast.
     */
    @NonNull
    public final View jiantou;

    @NonNull
    public final TextView szztduoxuan;

    /**
     * super must run before the fields are set; the views arrive already found in root.
     */
    protected ObjFsEditSzztduoxuanBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView cn
        , View jiantou
        , TextView szztduoxuan
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cn = cn;
        this.jiantou = jiantou;
        this.szztduoxuan = szztduoxuan;
    }

    @NonNull
    public static ObjFsEditSzztduoxuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Example: inflate(inflater, parent, false) reaches here with the default component, so the
     * tree uses parent's layout parameters but is not added to it.
     */
    @NonNull
    public static ObjFsEditSzztduoxuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditSzztduoxuanBinding) DataBindingUtil
            .inflate(inflater, R.layout.obj_fs_edit_szztduoxuan, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjFsEditSzztduoxuanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent and false, so the caller adds getRoot() to a container itself.
     */
    @NonNull
    public static ObjFsEditSzztduoxuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditSzztduoxuanBinding) DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_szztduoxuan, null, false, bindingComponent);
    }

    public static ObjFsEditSzztduoxuanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjFsEditSzztduoxuanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditSzztduoxuanBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_szztduoxuan);
    }
}
