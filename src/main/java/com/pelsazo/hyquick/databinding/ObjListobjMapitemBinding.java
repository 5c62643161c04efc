/*
 * Holds final references to the dituName, remove and time text views and the Baidu TextureMapView
 * of the obj_listobj_mapitem layout. The class only stores views and offers factories. The two
 * inflate overloads and the one bind overload that lack a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the variants that take an explicit
 * component and the layout id.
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

import com.baidu.mapapi.map.TextureMapView;
import com.pelsazo.hyquick.R;

public abstract class ObjListobjMapitemBinding extends ViewDataBinding {

    @NonNull
    public final TextView dituName;
    @NonNull
    public final TextView remove;
    /**
     * Only a reference to the map view is kept; nothing here forwards lifecycle calls to it, so
     * any such calls are left to the code that uses this binding.
     */
    @NonNull
    public final TextureMapView textureMapView;
    @NonNull
    public final TextView time;

    protected ObjListobjMapitemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, TextView dituName, TextView remove, TextureMapView textureMapView, TextView time
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.dituName = dituName;
        this.remove = remove;
        this.textureMapView = textureMapView;
        this.time = time;
    }

    @NonNull
    public static ObjListobjMapitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjListobjMapitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjListobjMapitemBinding>inflate(inflater, R.layout.obj_listobj_mapitem, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjListobjMapitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjListobjMapitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false build a detached tree whose top view gets no layout parameters
        // from a parent until it is added somewhere.
        return DataBindingUtil.<ObjListobjMapitemBinding>inflate(inflater, R.layout.obj_listobj_mapitem, null, false, bindingComponent);
    }

    public static ObjListobjMapitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjListobjMapitemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the superclass result; view should be the top of a tree inflated from
        // obj_listobj_mapitem.
        return (ObjListobjMapitemBinding)bind(bindingComponent, view, R.layout.obj_listobj_mapitem);
    }
}
