/*
 * Gives typed access to the views of the obj_fs_edit_textvoiceinput layout: cn and textvoiceinput
 * as TextViews, and jiantou as a plain View. Fresh trees come from the inflate overloads, and
 * existing ones are wrapped by bind. Each path hands the located views to the protected
 * constructor, which keeps them in final fields. Overloads lacking a DataBindingComponent call
 * DataBindingUtil.getDefaultComponent() and pass it on, so their behaviour follows whatever
 * default has been set.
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

public abstract class ObjFsEditTextvoiceinputBinding extends ViewDataBinding {

    @NonNull
    public final TextView cn;

    /**
     * Declared as View, so only View methods apply unless the caller casts.
     */
    @NonNull
    public final View jiantou;

    @NonNull
    public final TextView textvoiceinput;

    /**
     * The base constructor takes the component, root and localFieldCount; the three views are
     * assigned after it.
     */
    protected ObjFsEditTextvoiceinputBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView cn
        , View jiantou
        , TextView textvoiceinput
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cn = cn;
        this.jiantou = jiantou;
        this.textvoiceinput = textvoiceinput;
    }

    @NonNull
    public static ObjFsEditTextvoiceinputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Example: with attachToRoot false and a parent given, the tree takes the parent's layout
     * parameters but is not added to it.
     */
    @NonNull
    public static ObjFsEditTextvoiceinputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditTextvoiceinputBinding) DataBindingUtil
            .inflate(inflater, R.layout.obj_fs_edit_textvoiceinput, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjFsEditTextvoiceinputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and no attachment; the returned binding's root still has to be added to a
     * container.
     */
    @NonNull
    public static ObjFsEditTextvoiceinputBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditTextvoiceinputBinding) DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_textvoiceinput, null, false, bindingComponent);
    }

    public static ObjFsEditTextvoiceinputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated tree by calling the inherited bind with
     * R.layout.obj_fs_edit_textvoiceinput, then casts.
     */
    public static ObjFsEditTextvoiceinputBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditTextvoiceinputBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_textvoiceinput);
    }
}
