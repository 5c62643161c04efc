/*
 * Gives typed access to views of the obj_fs_edit_dingweixuanze layout through five final fields: a
 * plain View, two TextViews, an EditText and an ImageView. The three inflate paths and the two
 * bind paths all reach DataBindingUtil with this layout id. They use the default
 * DataBindingComponent unless the caller supplies one.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsEditDingweixuanzeBinding extends ViewDataBinding {
    @NonNull
    public final View bi;
    @NonNull
    public final TextView cn;
    @NonNull
    public final TextView dabiao;
    @NonNull
    public final EditText dingwei;
    @NonNull
    public final ImageView kehuditu;

    /**
     * The views come already resolved from the inflated tree. The local field count is handed to
     * ViewDataBinding, which uses it to size its tracking of observed values.
     */
    protected ObjFsEditDingweixuanzeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View bi
        , TextView cn
        , TextView dabiao
        , EditText dingwei
        , ImageView kehuditu
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bi = bi;
        this.cn = cn;
        this.dabiao = dabiao;
        this.dingwei = dingwei;
        this.kehuditu = kehuditu;
    }

    @NonNull
    public static ObjFsEditDingweixuanzeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ObjFsEditDingweixuanzeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ObjFsEditDingweixuanzeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only lends layout parameters, and the caller must add
        // the returned root view itself.
        return (ObjFsEditDingweixuanzeBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_dingweixuanze, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjFsEditDingweixuanzeBinding inflate(@NonNull LayoutInflater inflater) {
        // Skips the parent entirely by going through the two-argument form below.
        return ObjFsEditDingweixuanzeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ObjFsEditDingweixuanzeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditDingweixuanzeBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_dingweixuanze, null, false, bindingComponent);
    }
    public static ObjFsEditDingweixuanzeBinding bind(@NonNull View view) {
        // getDefaultComponent returns whatever DataBindingUtil.setDefaultComponent last stored,
        // which may be null.
        return ObjFsEditDingweixuanzeBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjFsEditDingweixuanzeBinding bind(@NonNull View view,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil producing a subclass of this type for
        // obj_fs_edit_dingweixuanze.
        return (ObjFsEditDingweixuanzeBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_dingweixuanze);
    }

}
