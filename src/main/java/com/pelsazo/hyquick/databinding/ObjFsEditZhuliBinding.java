/*
 * Binds the obj_fs_edit_zhuli layout's cn, jiantou and zhuli views to final fields that are set
 * once in the constructor. Instances come from inflate, which creates new views from the layout,
 * or from bind, which wraps views already inflated. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). The parentless inflate forwards a null root and false,
 * and all calls end with R.layout.obj_fs_edit_zhuli.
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

public abstract class ObjFsEditZhuliBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    @NonNull
    public final View jiantou;
    @NonNull
    public final TextView zhuli;

    /**
     * ViewDataBinding gets the component, root and binding index; the three views are then stored
     * unchanged.
     */
    protected ObjFsEditZhuliBinding(DataBindingComponent component, View view, int bindingIndex, TextView cn, View jiantou, TextView zhuli) {
        super(component, view, bindingIndex);
        this.cn = cn;
        this.jiantou = jiantou;
        this.zhuli = zhuli;
    }

    @NonNull
    public static ObjFsEditZhuliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditZhuliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ObjFsEditZhuliBinding>inflate(inflater, R.layout.obj_fs_edit_zhuli, root, attachToRoot, component);
    }

    @NonNull
    public static ObjFsEditZhuliBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditZhuliBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is supplied, so the tree comes back detached and without layout params from a
        // container.
        return DataBindingUtil.<ObjFsEditZhuliBinding>inflate(inflater, R.layout.obj_fs_edit_zhuli, null, false, component);
    }

    public static ObjFsEditZhuliBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjFsEditZhuliBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // This looks up the binding under this layout's id and casts it to ObjFsEditZhuliBinding.
        return (ObjFsEditZhuliBinding)bind(component, view, R.layout.obj_fs_edit_zhuli);
    }
}
