/*
 * Gives typed access to the single TextView title in layout obj_group_title. Because the class is
 * abstract, callers get it from inflate or bind. inflate creates the view through
 * DataBindingUtil.inflate with R.layout.obj_group_title. bind attaches to an existing view through
 * ViewDataBinding's bind with the same id. Each path casts the binding to this type. Omitting the
 * DataBindingComponent means DataBindingUtil.getDefaultComponent() is used.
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

public abstract class ObjGroupTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    /**
     * n is passed to ViewDataBinding unchanged, and title is fixed in a final field.
     */
    protected ObjGroupTitleBinding(DataBindingComponent dc, View root, int n, TextView title) {
        super(dc, root, n);
        this.title = title;
    }

    @NonNull
    public static ObjGroupTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjGroupTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true places the view inside root. False with a non-null root uses only its
        // layout params.
        return (ObjGroupTitleBinding) DataBindingUtil.inflate(inflater, R.layout.obj_group_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjGroupTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params from a container apply only after the caller
        // adds the view.
        return (ObjGroupTitleBinding) DataBindingUtil.inflate(inflater, R.layout.obj_group_title, null, false, bindingComponent);
    }

    public static ObjGroupTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjGroupTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes view was inflated from obj_group_title, because the layout id decides
        // the binding class that comes back.
        return (ObjGroupTitleBinding) bind(bindingComponent, view, R.layout.obj_group_title);
    }
}
