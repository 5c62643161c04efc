/*
 * Gives typed access to the views of the obj_fs_edit_weixin layout: one EditText, two TextViews
 * and a plain View. The inflate overloads create the tree with DataBindingUtil, and the bind
 * overloads wrap one that is already inflated. Both paths supply the four views to the protected
 * constructor, which keeps them final. Each overload without a DataBindingComponent fills in
 * DataBindingUtil.getDefaultComponent() and delegates, so the explicit-component versions do the
 * real work.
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
import android.widget.EditText;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsEditWeixinBinding extends ViewDataBinding {

    @NonNull
    public final View bi;

    /**
     * A TextView, so click handling or text on it is set up by calling code.
     */
    @NonNull
    public final TextView btn;

    @NonNull
    public final TextView cn;

    @NonNull
    public final EditText weixin;

    /**
     * The parameter order matches the field order; super runs before any field is assigned.
     */
    protected ObjFsEditWeixinBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View bi
        , TextView btn
        , TextView cn
        , EditText weixin
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bi = bi;
        this.btn = btn;
        this.cn = cn;
        this.weixin = weixin;
    }

    @NonNull
    public static ObjFsEditWeixinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null root and attachToRoot true, the inflated tree is placed in root straight
     * away.
     */
    @NonNull
    public static ObjFsEditWeixinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditWeixinBinding) DataBindingUtil
            .inflate(inflater, R.layout.obj_fs_edit_weixin, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjFsEditWeixinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and false for attaching give a standalone tree; the caller adds getRoot()
     * itself.
     */
    @NonNull
    public static ObjFsEditWeixinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditWeixinBinding) DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_weixin, null, false, bindingComponent);
    }

    public static ObjFsEditWeixinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjFsEditWeixinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditWeixinBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_weixin);
    }
}
