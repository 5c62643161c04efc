/*
 * Gives typed access to views of the obj_fs_edit_icondanxuan layout: a TextView, a TagFlowLayout
 * from the com.zhy flowlayout library and a LinearLayout, kept in final fields. Every inflate and
 * bind overload calls DataBindingUtil with this layout id and casts the result to this class. When
 * the caller gives no DataBindingComponent, the default one is used.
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

public abstract class ObjFsEditIcondanxuanBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    /**
     * Typed as the library's TagFlowLayout, so callers can use its own methods without a cast.
     */
    @NonNull
    public final TagFlowLayout idFlowlayout;
    @NonNull
    public final LinearLayout linear;

    /**
     * Views arrive already found in the inflated tree and are stored once in final fields.
     */
    protected ObjFsEditIcondanxuanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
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
    public static ObjFsEditIcondanxuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ObjFsEditIcondanxuanBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ObjFsEditIcondanxuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root gives layout parameters, and attachToRoot decides whether the new root view is also
        // added to it.
        return (ObjFsEditIcondanxuanBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_icondanxuan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjFsEditIcondanxuanBinding inflate(@NonNull LayoutInflater inflater) {
        return ObjFsEditIcondanxuanBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ObjFsEditIcondanxuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditIcondanxuanBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_icondanxuan, null, false, bindingComponent);
    }
    public static ObjFsEditIcondanxuanBinding bind(@NonNull View view) {
        return ObjFsEditIcondanxuanBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjFsEditIcondanxuanBinding bind(@NonNull View view,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view tree. The cast assumes DataBindingUtil maps this layout id to a
        // subclass of this class.
        return (ObjFsEditIcondanxuanBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_icondanxuan);
    }

}
