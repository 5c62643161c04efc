/*
 * Binds the obj_userselect layout, keeping typed references to two ImageViews, icon and jt, and
 * two TextViews, name and type. The overloads differ only in whether a parent, an attach flag or a
 * component is given. Missing arguments become null, false or
 * DataBindingUtil.getDefaultComponent() before the single call into DataBindingUtil or the
 * base-class bind.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjUserselectBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView jt;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView type;

    /**
     * Views arrive in the order icon, jt, name, type and are stored as final fields, so a caller
     * can set images and text directly without findViewById.
     */
    protected ObjUserselectBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView icon, ImageView jt, TextView name, TextView type
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.icon = icon;
        this.jt = jt;
        this.name = name;
        this.type = type;
    }

    @NonNull
    public static ObjUserselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, leaving root and attachToRoot as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjUserselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjUserselectBinding>inflate(inflater, R.layout.obj_userselect, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjUserselectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjUserselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Example: inflate(inflater, null) inflates obj_userselect with a null root, attachToRoot
        // false and a null component.
        return DataBindingUtil.<ObjUserselectBinding>inflate(inflater, R.layout.obj_userselect, null, false, bindingComponent);
    }
    public static ObjUserselectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjUserselectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Reuses a view tree already inflated from obj_userselect instead of building a new one.
        return (ObjUserselectBinding)bind(bindingComponent, view, R.layout.obj_userselect);
    }
}
