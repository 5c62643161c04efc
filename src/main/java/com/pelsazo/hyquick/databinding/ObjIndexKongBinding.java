/*
 * Gives typed access to the two TextViews, headericon and hello, of the obj_index_kong layout.
 * Both are final fields stored once in the constructor. Callers get an instance through inflate,
 * which builds R.layout.obj_index_kong, or through bind, which wraps an already inflated view.
 * Overloads without a component argument fall back to DataBindingUtil.getDefaultComponent().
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

public abstract class ObjIndexKongBinding extends ViewDataBinding {
    /**
     * Like ObjImgWithTwolinetextBinding and unlike ObjHeadericonBinding, this headericon is a
     * TextView, not an ImageView.
     */
    @NonNull
    public final TextView headericon;
    @NonNull
    public final TextView hello;
    /**
     * Sets up ViewDataBinding first, then stores headericon and hello as passed.
     */
    protected ObjIndexKongBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, TextView headericon, TextView hello) {
        super(bindingComponent, root, localFieldCount);
        this.headericon = headericon;
        this.hello = hello;
    }
    @NonNull
    public static ObjIndexKongBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjIndexKongBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates R.layout.obj_index_kong. The new view is attached only when root is non-null
        // and attachToRoot is true.
        return DataBindingUtil.<ObjIndexKongBinding>inflate(inflater, R.layout.obj_index_kong, root, attachToRoot, component);
    }
    @NonNull
    public static ObjIndexKongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjIndexKongBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Null parent and false: the result stays detached and has no parent-derived layout
        // parameters.
        return DataBindingUtil.<ObjIndexKongBinding>inflate(inflater, R.layout.obj_index_kong, null, false, component);
    }
    public static ObjIndexKongBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjIndexKongBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from obj_index_kong. The cast depends on that layout id
        // selecting this binding type.
        return (ObjIndexKongBinding)bind(component, view, R.layout.obj_index_kong);
    }
}
