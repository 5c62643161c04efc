/*
 * Gives typed access to the views of the obj_fs_edit_url layout, whose EditText is url. The
 * inflate overloads build the tree through DataBindingUtil, and the bind overloads wrap an
 * existing tree. Both finish in the protected constructor that records bi, cn and url. Any
 * overload without a DataBindingComponent supplies DataBindingUtil.getDefaultComponent() and
 * forwards to the version that names one.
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

public abstract class ObjFsEditUrlBinding extends ViewDataBinding {

    @NonNull
    public final View bi;

    @NonNull
    public final TextView cn;

    /**
     * EditText holding the entered value; read it with getText().
     */
    @NonNull
    public final EditText url;

    /**
     * super must come first; then the three final fields are set once.
     */
    protected ObjFsEditUrlBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View bi
        , TextView cn
        , EditText url
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bi = bi;
        this.cn = cn;
        this.url = url;
    }

    @NonNull
    public static ObjFsEditUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the inflated result to this abstract type; root is nullable, and attachToRoot only
     * adds the tree when root is present.
     */
    @NonNull
    public static ObjFsEditUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditUrlBinding) DataBindingUtil
            .inflate(inflater, R.layout.obj_fs_edit_url, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjFsEditUrlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds the tree without a parent, so the caller attaches getRoot() where needed.
     */
    @NonNull
    public static ObjFsEditUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditUrlBinding) DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_url, null, false, bindingComponent);
    }

    public static ObjFsEditUrlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view through the inherited static bind keyed on R.layout.obj_fs_edit_url.
     */
    public static ObjFsEditUrlBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditUrlBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_url);
    }
}
