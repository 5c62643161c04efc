/*
 * Gives typed access to the going and name TextViews of the obj_basetext layout and builds
 * bindings for it. Two routes lead to an instance: inflating the layout or binding a view already
 * inflated from it. The overloads that omit a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the full ones. Those pass
 * R.layout.obj_basetext to the library.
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

public abstract class ObjBasetextBinding extends ViewDataBinding {

    @NonNull
    public final TextView going;

    @NonNull
    public final TextView name;

    /**
     * ViewDataBinding is set up with the component, root and localFieldCount before going and name
     * are stored in final fields.
     */
    protected ObjBasetextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView going, TextView name) {
        super(bindingComponent, root, localFieldCount);
        this.going = going;
        this.name = name;
    }

    @NonNull
    public static ObjBasetextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjBasetextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true makes the new view a child of root; false with a non-null root takes
        // only its layout parameters.
        return DataBindingUtil.<ObjBasetextBinding>inflate(inflater, R.layout.obj_basetext, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjBasetextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjBasetextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching: the returned root is detached and without parent layout
        // parameters.
        return DataBindingUtil.<ObjBasetextBinding>inflate(inflater, R.layout.obj_basetext, null, false, bindingComponent);
    }

    public static ObjBasetextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjBasetextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the library's general ViewDataBinding result to this class for the given view and
        // layout id.
        return (ObjBasetextBinding)bind(bindingComponent, view, R.layout.obj_basetext);
    }
}
