/*
 * Wraps the obj_unlock layout, giving typed access to its lockedUsers TextView and unlocked
 * Button. Instances are obtained through the static inflate or bind methods. Each of these settles
 * on a DataBindingComponent, either the caller's or the default, and passes it with
 * R.layout.obj_unlock to DataBindingUtil or to the base-class bind.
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
import android.widget.Button;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjUnlockBinding extends ViewDataBinding {

    @NonNull
    public final TextView lockedUsers;

    @NonNull
    public final Button unlocked;

    /**
     * Stores the located views; the base class keeps root_ as the binding's root view, returned by
     * getRoot().
     */
    protected ObjUnlockBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView lockedUsers, Button unlocked
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.lockedUsers = lockedUsers;
        this.unlocked = unlocked;
    }

    @NonNull
    public static ObjUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience overload: the default component from DataBindingUtil fills the fourth
        // argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjUnlockBinding>inflate(inflater, R.layout.obj_unlock, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves the component first and then inflates without a parent, so the returned view is
        // not in any hierarchy yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjUnlockBinding>inflate(inflater, R.layout.obj_unlock, null, false, bindingComponent);
    }
    public static ObjUnlockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjUnlockBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast is needed because the base-class bind returns the general ViewDataBinding type.
        return (ObjUnlockBinding)bind(bindingComponent, view, R.layout.obj_unlock);
    }
}
