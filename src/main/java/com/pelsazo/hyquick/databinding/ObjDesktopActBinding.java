/*
 * Wraps the obj_desktop_act layout in a typed handle exposing one LinearLayout, add, as a
 * container callers can fill. The inflate and bind overloads differ only in whether a root, an
 * attach flag or a component is given. Missing components are replaced by
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.LinearLayout;

import com.pelsazo.hyquick.R;

public abstract class ObjDesktopActBinding extends ViewDataBinding {
    /**
     * A final, non-null container reference, so child views added to it stay reachable through the
     * binding.
     */
    @NonNull
    public final LinearLayout add;
    /**
     * The super call runs first with the component, root view and field count, then the container
     * reference is stored.
     */
    protected ObjDesktopActBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount
        , LinearLayout add) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
    }
    /**
     * Passes root and attachToRoot through and adds the default component.
     */
    @NonNull
    public static ObjDesktopActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjDesktopActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjDesktopActBinding>inflate(inflater, R.layout.obj_desktop_act, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjDesktopActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses a null root with attachToRoot false, so the returned view has no parent yet.
     */
    @NonNull
    public static ObjDesktopActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjDesktopActBinding>inflate(inflater, R.layout.obj_desktop_act, null, false, bindingComponent);
    }
    public static ObjDesktopActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Works only for a view whose layout is obj_desktop_act, since the result is cast to this
     * type.
     */
    public static ObjDesktopActBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (ObjDesktopActBinding)bind(bindingComponent, view, R.layout.obj_desktop_act);
    }
}
