/*
 * Gives typed access to views of the obj_fs_edit_fujianxianshi layout: a TextView and an EditText
 * held in final fields. Overloads without a DataBindingComponent argument pass DataBindingUtil's
 * default component to their fuller siblings. Those siblings call DataBindingUtil with this layout
 * id and cast the result to this class.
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

public abstract class ObjFsEditFujianxianshiBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    /**
     * Typed as EditText, so its text can be read and changed without a cast.
     */
    @NonNull
    public final EditText fujianxianshi;

    /**
     * The concrete binding passes in views already located in the tree, and each is stored once.
     * _localFieldCount lets ViewDataBinding size its tracking of observed values.
     */
    protected ObjFsEditFujianxianshiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView cn
        , EditText fujianxianshi
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cn = cn;
        this.fujianxianshi = fujianxianshi;
    }

    @NonNull
    public static ObjFsEditFujianxianshiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ObjFsEditFujianxianshiBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ObjFsEditFujianxianshiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, the caller must add the returned root view to a parent
        // itself.
        return (ObjFsEditFujianxianshiBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_fujianxianshi, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjFsEditFujianxianshiBinding inflate(@NonNull LayoutInflater inflater) {
        return ObjFsEditFujianxianshiBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ObjFsEditFujianxianshiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false gives a detached root view.
        return (ObjFsEditFujianxianshiBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_fujianxianshi, null, false, bindingComponent);
    }
    public static ObjFsEditFujianxianshiBinding bind(@NonNull View view) {
        return ObjFsEditFujianxianshiBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjFsEditFujianxianshiBinding bind(@NonNull View view,
                                                     @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditFujianxianshiBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_fujianxianshi);
    }

}
