/*
 * Binds the obj_listobj_appendix layout and exposes its one MyGridView, gridview, as a final
 * field. The inflate overloads fill in a missing parent, attach flag or DataBindingComponent and
 * end in DataBindingUtil.inflate with R.layout.obj_listobj_appendix. The bind overloads attach a
 * binding to a view already inflated from that layout.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsazo.ds.activity.xingdonghui.adapter.MyGridView;
import com.pelsazo.hyquick.R;

public abstract class ObjListobjAppendixBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final MyGridView gridview;

    /**
     * Base state is set through super first, then the MyGridView reference is stored and cannot be
     * reassigned.
     */
    protected ObjListobjAppendixBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, MyGridView gridview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridview = gridview;
    }

    @NonNull
    public static ObjListobjAppendixBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reached from the three-argument overload with the default component. A null root means there
     * is nothing to attach to or take layout params from.
     */
    @NonNull
    public static ObjListobjAppendixBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjListobjAppendixBinding>inflate(inflater, R.layout.obj_listobj_appendix,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjListobjAppendixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing null and false returns a detached view, so placing it is up to the caller.
     */
    @NonNull
    public static ObjListobjAppendixBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjListobjAppendixBinding>inflate(inflater, R.layout.obj_listobj_appendix,
                null, false, bindingComponent);
    }

    public static ObjListobjAppendixBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjListobjAppendixBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Only valid for a view whose layout is R.layout.obj_listobj_appendix, because the result
        // is cast to this type.
        return (ObjListobjAppendixBinding)bind(bindingComponent, view, R.layout.obj_listobj_appendix);
    }
}
