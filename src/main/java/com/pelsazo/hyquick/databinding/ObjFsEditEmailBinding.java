/*
 * Gives typed access to views of the obj_fs_edit_email layout: a plain View, a TextView and an
 * EditText, stored in final fields. Each overload of inflate and bind ends in a DataBindingUtil
 * call with this layout id and casts the result to this class.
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

public abstract class ObjFsEditEmailBinding extends ViewDataBinding {
    @NonNull
    public final View bi;
    @NonNull
    public final TextView cn;
    /**
     * Declared as EditText, so callers can read and edit its text without casting.
     */
    @NonNull
    public final EditText email;

    /**
     * Receives views already found in the inflated tree and stores each one once. _localFieldCount
     * goes to ViewDataBinding to size its tracking of observed values.
     */
    protected ObjFsEditEmailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View bi
        , TextView cn
        , EditText email
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bi = bi;
        this.cn = cn;
        this.email = email;
    }

    @NonNull
    public static ObjFsEditEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ObjFsEditEmailBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ObjFsEditEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the new root view is added to root as part of inflation.
        return (ObjFsEditEmailBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_email, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjFsEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return ObjFsEditEmailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ObjFsEditEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditEmailBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_email, null, false, bindingComponent);
    }
    public static ObjFsEditEmailBinding bind(@NonNull View view) {
        // Falls back to DataBindingUtil's default component, which is null unless one was set.
        return ObjFsEditEmailBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjFsEditEmailBinding bind(@NonNull View view,
                                             @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditEmailBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_email);
    }

}
