/*
 * Gives typed access to the views of the obj_fs_edit_state layout, whose editable field is named
 * shuzishuru. Inflate creates the tree, and bind wraps one that already exists. Both reach the
 * protected constructor, which keeps the three views in final fields. Overloads missing a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent() and forward, so the paths differ
 * only in which component reaches DataBindingUtil and whether a parent is given.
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

public abstract class ObjFsEditStateBinding extends ViewDataBinding {

    @NonNull
    public final View bi;

    @NonNull
    public final TextView cn;

    @NonNull
    public final EditText shuzishuru;

    /**
     * localFieldCount goes to the base class unchanged; this constructor itself only records the
     * views.
     */
    protected ObjFsEditStateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View bi
        , TextView cn
        , EditText shuzishuru
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bi = bi;
        this.cn = cn;
        this.shuzishuru = shuzishuru;
    }

    /**
     * root may be null; in that case attachToRoot has no parent to attach to and the tree comes
     * back standalone.
     */
    @NonNull
    public static ObjFsEditStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditStateBinding) DataBindingUtil
            .inflate(inflater, R.layout.obj_fs_edit_state, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjFsEditStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds a standalone tree with no parent and no attachment, so the caller must add getRoot()
     * to a container.
     */
    @NonNull
    public static ObjFsEditStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditStateBinding) DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_state, null, false, bindingComponent);
    }

    public static ObjFsEditStateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Calls the inherited static bind keyed on R.layout.obj_fs_edit_state and casts the result to
     * this type.
     */
    public static ObjFsEditStateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditStateBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_state);
    }
}
