/*
 * Wraps the obj_desktop_act_child layout in a typed handle exposing a LinearLayout act, a
 * RelativeLayout icon and the TextViews ic and nm. Static inflate overloads create the layout and
 * bind overloads wrap an existing root view. Each uses this layout id, with
 * DataBindingUtil.getDefaultComponent() standing in when no component is passed. The constructor
 * fixes all four references.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjDesktopActChildBinding extends ViewDataBinding {
    /**
     * All four view fields are final and declared non-null; icon is a RelativeLayout and act a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout act;
    @NonNull
    public final TextView ic;
    @NonNull
    public final RelativeLayout icon;
    @NonNull
    public final TextView nm;
    /**
     * Assigns views by argument position after the super call: act, ic, icon, nm; the types keep
     * act and icon from being swapped, but not ic and nm.
     */
    protected ObjDesktopActChildBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount
        , LinearLayout act, TextView ic, RelativeLayout icon, TextView nm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.act = act;
        this.ic = ic;
        this.icon = icon;
        this.nm = nm;
    }
    /**
     * Adds the default component and passes root and attachToRoot on unchanged.
     */
    @NonNull
    public static ObjDesktopActChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjDesktopActChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjDesktopActChildBinding>inflate(inflater, R.layout.obj_desktop_act_child, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjDesktopActChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null root and no attaching, so the caller must add the returned view to a
     * parent.
     */
    @NonNull
    public static ObjDesktopActChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjDesktopActChildBinding>inflate(inflater, R.layout.obj_desktop_act_child, null, false, bindingComponent);
    }
    public static ObjDesktopActChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast is valid only when the view is the root of obj_desktop_act_child, the layout id
     * passed here.
     */
    public static ObjDesktopActChildBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (ObjDesktopActChildBinding)bind(bindingComponent, view, R.layout.obj_desktop_act_child);
    }
}
