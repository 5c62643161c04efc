/*
 * Gives typed access to the obj_icon_basetext layout through two final TextView fields, icon and
 * name, set once in the constructor. Instances come from inflate, which builds
 * R.layout.obj_icon_basetext, or from bind, which attaches to a view that already exists.
 * Overloads that omit the component fall back to DataBindingUtil.getDefaultComponent().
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

public abstract class ObjIconBasetextBinding extends ViewDataBinding {
    /**
     * Although named icon, this is a TextView, so whatever it shows is set through TextView
     * methods rather than as an image.
     */
    @NonNull
    public final TextView icon;
    @NonNull
    public final TextView name;
    /**
     * Runs the ViewDataBinding constructor first, then stores icon and name as given.
     */
    protected ObjIconBasetextBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, TextView icon, TextView name) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.name = name;
    }
    @NonNull
    public static ObjIconBasetextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjIconBasetextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates R.layout.obj_icon_basetext. The view is added to root only when root is
        // non-null and attachToRoot is true; a null root makes attachToRoot irrelevant.
        return DataBindingUtil.<ObjIconBasetextBinding>inflate(inflater, R.layout.obj_icon_basetext, root, attachToRoot, component);
    }
    @NonNull
    public static ObjIconBasetextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjIconBasetextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Passing null and false returns a root view that is neither attached nor given parent
        // layout parameters, so the caller must place it in a container.
        return DataBindingUtil.<ObjIconBasetextBinding>inflate(inflater, R.layout.obj_icon_basetext, null, false, component);
    }
    public static ObjIconBasetextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjIconBasetextBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // Reuses an existing obj_icon_basetext view. The cast relies on the layout id mapping to
        // this class.
        return (ObjIconBasetextBinding)bind(component, view, R.layout.obj_icon_basetext);
    }
}
