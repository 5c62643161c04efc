/*
 * Gives typed access to the views of the obj_fs_edit_shuzizhuangtai layout. The static inflate
 * overloads build a new view tree through DataBindingUtil, and the bind overloads wrap a tree that
 * already exists. Both routes end in the protected constructor, which stores the four view
 * references. Each overload without a DataBindingComponent argument fills it in with
 * DataBindingUtil.getDefaultComponent() and forwards to its sibling, so the layout id is written
 * in only three places.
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

public abstract class ObjFsEditShuzizhuangtaiBinding extends ViewDataBinding {

    @NonNull
    public final TextView cn;

    /**
     * Typed only as View, unlike the three TextView fields, so anything beyond View methods needs
     * a cast.
     */
    @NonNull
    public final View jiantou;

    @NonNull
    public final TextView shuzizhuangtai;

    @NonNull
    public final TextView zyzy;

    /**
     * super comes first, as Java requires; each view field is then assigned once and stays final.
     */
    protected ObjFsEditShuzizhuangtaiBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView cn
        , View jiantou
        , TextView shuzizhuangtai
        , TextView zyzy
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cn = cn;
        this.jiantou = jiantou;
        this.shuzizhuangtai = shuzizhuangtai;
        this.zyzy = zyzy;
    }

    @NonNull
    public static ObjFsEditShuzizhuangtaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true and a non-null root, the new tree is added to root; with false, root
     * only supplies layout parameters.
     */
    @NonNull
    public static ObjFsEditShuzizhuangtaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditShuzizhuangtaiBinding) DataBindingUtil
            .inflate(inflater, R.layout.obj_fs_edit_shuzizhuangtai, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjFsEditShuzizhuangtaiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false, so the tree has no parent and the caller must add getRoot() to a
     * container.
     */
    @NonNull
    public static ObjFsEditShuzizhuangtaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditShuzizhuangtaiBinding) DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_shuzizhuangtai, null, false, bindingComponent);
    }

    public static ObjFsEditShuzizhuangtaiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjFsEditShuzizhuangtaiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditShuzizhuangtaiBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_shuzizhuangtai);
    }
}
