/*
 * Gives typed access to views of the obj_fs_edit_iconduoxuan layout: a TextView, a TagFlowLayout
 * from the com.zhy flowlayout library and a LinearLayout, held in final fields. Inflate and bind
 * overloads funnel into DataBindingUtil with this layout id and cast the result to this class.
 * They use the default DataBindingComponent when none is passed.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ObjFsEditIconduoxuanBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    /**
     * Declared with the library type, so its own methods are reachable without a cast.
     */
    @NonNull
    public final TagFlowLayout idFlowlayout;
    @NonNull
    public final LinearLayout linear;

    /**
     * Receives views already resolved in the tree. _localFieldCount goes to ViewDataBinding to
     * size its tracking of observed values.
     */
    protected ObjFsEditIconduoxuanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView cn
        , TagFlowLayout idFlowlayout
        , LinearLayout linear
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cn = cn;
        this.idFlowlayout = idFlowlayout;
        this.linear = linear;
    }

    @NonNull
    public static ObjFsEditIconduoxuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ObjFsEditIconduoxuanBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ObjFsEditIconduoxuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditIconduoxuanBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_iconduoxuan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjFsEditIconduoxuanBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument form, so the view is inflated with no parent.
        return ObjFsEditIconduoxuanBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ObjFsEditIconduoxuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The returned root view is detached, and its XML layout parameters are not applied until
        // it gets a parent.
        return (ObjFsEditIconduoxuanBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_iconduoxuan, null, false, bindingComponent);
    }
    public static ObjFsEditIconduoxuanBinding bind(@NonNull View view) {
        // The default component may be null when none was ever set on DataBindingUtil.
        return ObjFsEditIconduoxuanBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjFsEditIconduoxuanBinding bind(@NonNull View view,
                                                   @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditIconduoxuanBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_iconduoxuan);
    }

}
