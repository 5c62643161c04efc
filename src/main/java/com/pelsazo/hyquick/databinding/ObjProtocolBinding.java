/*
 * Wraps the obj_protocol layout without keeping any view references of its own, so callers reach
 * its content only through getRoot(). The static factories either inflate that layout through
 * DataBindingUtil.inflate or bind a view already inflated from it, and the overloads without a
 * component argument substitute DataBindingUtil.getDefaultComponent().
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

import com.pelsazo.hyquick.R;

public abstract class ObjProtocolBinding extends ViewDataBinding {
    protected ObjProtocolBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        // With no view fields, content is reached through getRoot() or findViewById on it.
        super(bindingComponent, root, localFieldCount);
    }
    @NonNull
    public static ObjProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed here, so the caller must attach getRoot() to a parent itself.
        return DataBindingUtil.<ObjProtocolBinding>inflate(inflater, R.layout.obj_protocol, null, false, bindingComponent);
    }
    @NonNull
    public static ObjProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // parameters.
        return DataBindingUtil.<ObjProtocolBinding>inflate(inflater, R.layout.obj_protocol, root, attachToRoot, bindingComponent);
    }
    public static ObjProtocolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjProtocolBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast narrows the base ViewDataBinding; pass only a view inflated from obj_protocol.
        return (ObjProtocolBinding)bind(bindingComponent, view, R.layout.obj_protocol);
    }
}
