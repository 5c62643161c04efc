/*
 * Gives typed access to views of the obj_fs_edit_duoxiangshuru layout: two TextViews and a plain
 * View, kept in final fields. Inflating and binding both go through DataBindingUtil with this
 * layout id. Each overload without a component argument passes DataBindingUtil's default component
 * to its sibling.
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

public abstract class ObjFsEditDuoxiangshuruBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    @NonNull
    public final TextView duoxiangshuru;
    @NonNull
    public final View jiantou;

    /**
     * The fields are final, so the views bound here stay the same for the life of this binding
     * object.
     */
    protected ObjFsEditDuoxiangshuruBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView cn
        , TextView duoxiangshuru
        , View jiantou
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cn = cn;
        this.duoxiangshuru = duoxiangshuru;
        this.jiantou = jiantou;
    }

    @NonNull
    public static ObjFsEditDuoxiangshuruBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and attachToRoot decides whether the new root view is
        // also added to it.
        return ObjFsEditDuoxiangshuruBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ObjFsEditDuoxiangshuruBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditDuoxiangshuruBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_duoxiangshuru, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjFsEditDuoxiangshuruBinding inflate(@NonNull LayoutInflater inflater) {
        return ObjFsEditDuoxiangshuruBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ObjFsEditDuoxiangshuruBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false the result is detached. Layout parameters
        // declared on the layout's root element are not applied until a parent is chosen.
        return (ObjFsEditDuoxiangshuruBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_duoxiangshuru, null, false, bindingComponent);
    }
    public static ObjFsEditDuoxiangshuruBinding bind(@NonNull View view) {
        return ObjFsEditDuoxiangshuruBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjFsEditDuoxiangshuruBinding bind(@NonNull View view,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view tree, so no new views are created. The cast assumes
        // DataBindingUtil maps obj_fs_edit_duoxiangshuru to a subclass of this type.
        return (ObjFsEditDuoxiangshuruBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_duoxiangshuru);
    }

}
