/*
 * Gives typed access to views of the obj_fs_edit_dingweidizhi layout: two TextViews and a plain
 * View, held in final fields. Each inflate and bind overload ends in DataBindingUtil. When no
 * DataBindingComponent is passed it fills in the default one, and it casts the binding it gets
 * back to this type.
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

public abstract class ObjFsEditDingweidizhiBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    @NonNull
    public final TextView dingweidizhi;
    @NonNull
    public final View jiantou;

    /**
     * Called by the concrete binding that DataBindingUtil creates for this layout. The views are
     * already found in the tree, so each field is set once here and never changes.
     */
    protected ObjFsEditDingweidizhiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView cn
        , TextView dingweidizhi
        , View jiantou
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cn = cn;
        this.dingweidizhi = dingweidizhi;
        this.jiantou = jiantou;
    }

    @NonNull
    public static ObjFsEditDingweidizhiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, so both paths share one cast and one layout id.
        return ObjFsEditDingweidizhiBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ObjFsEditDingweidizhiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditDingweidizhiBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_dingweidizhi, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjFsEditDingweidizhiBinding inflate(@NonNull LayoutInflater inflater) {
        return ObjFsEditDingweidizhiBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ObjFsEditDingweidizhiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a detached root view that has no parent
        // layout parameters.
        return (ObjFsEditDingweidizhiBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_dingweidizhi, null, false, bindingComponent);
    }
    public static ObjFsEditDingweidizhiBinding bind(@NonNull View view) {
        return ObjFsEditDingweidizhiBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjFsEditDingweidizhiBinding bind(@NonNull View view,
                                                    @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding over a view that is already inflated instead of inflating a new one.
        return (ObjFsEditDingweidizhiBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_dingweidizhi);
    }

}
