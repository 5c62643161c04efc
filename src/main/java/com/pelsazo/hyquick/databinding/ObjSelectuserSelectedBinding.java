/*
 * Typed binding for the obj_selectuser_selected layout, holding a LinearLayout named addview and a
 * HorizontalScrollView. The inflate overloads create the view tree through
 * DataBindingUtil.inflate, and the bind overloads wrap an existing tree through
 * ViewDataBinding.bind. Every shorter overload forwards to a longer one with
 * DataBindingUtil.getDefaultComponent() filled in.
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
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public abstract class ObjSelectuserSelectedBinding extends ViewDataBinding {
    /**
     * Final, non-null reference to the layout's LinearLayout; views a caller adds to it appear
     * inside that layout.
     */
    @NonNull
    public final LinearLayout addview;
    @NonNull
    public final HorizontalScrollView horizontalScrollView;
    /**
     * Stores the two views in parameter order after the base class takes the component, root and
     * field count.
     */
    protected ObjSelectuserSelectedBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout addview, HorizontalScrollView horizontalScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addview = addview;
        this.horizontalScrollView = horizontalScrollView;
    }
    @NonNull
    public static ObjSelectuserSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the tree is added to root; with false, root can still be non-null and
     * only supplies layout parameters for the top view.
     */
    @NonNull
    public static ObjSelectuserSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjSelectuserSelectedBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_selectuser_selected, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjSelectuserSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjSelectuserSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjSelectuserSelectedBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_selectuser_selected, null, false, bindingComponent);
    }
    public static ObjSelectuserSelectedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the base result, so view must be the top of an obj_selectuser_selected tree.
     */
    public static ObjSelectuserSelectedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjSelectuserSelectedBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.obj_selectuser_selected);
    }
}
