/*
 * Gives typed access to the views of the obj_view_contact layout: the appellation and name
 * TextViews and the icon and sex ImageViews. The static inflate methods create a fresh tree from
 * the layout, and the bind methods attach a binding to a tree that already exists. The shorter
 * overloads forward to the longer ones and supply the default DataBindingComponent.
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

public abstract class ObjViewContactBinding extends ViewDataBinding {

    @NonNull
    public final TextView appellation;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView sex;

    /**
     * Two views of each widget type are passed, so the order appellation, icon, name, sex decides
     * which field gets which view.
     */
    protected ObjViewContactBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView appellation, ImageView icon, TextView name, ImageView sex
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.appellation = appellation;
        this.icon = icon;
        this.name = name;
        this.sex = sex;
    }

    @NonNull
    public static ObjViewContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; a parent with attachToRoot false yields layout
        // parameters sized for that parent without adding the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjViewContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjViewContactBinding>inflate(inflater, R.layout.obj_view_contact, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjViewContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjViewContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment; the caller owns placing the returned root.
        return DataBindingUtil.<ObjViewContactBinding>inflate(inflater, R.layout.obj_view_contact, null, false, bindingComponent);
    }
    public static ObjViewContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjViewContactBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The given view must come from obj_view_contact for the cast to describe it correctly.
        return (ObjViewContactBinding)bind(bindingComponent, view, R.layout.obj_view_contact);
    }
}
