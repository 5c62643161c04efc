/*
 * Gives typed access to the single ImageView named imgbutton in the obj_image layout. The binding
 * is obtained by inflating R.layout.obj_image or by binding a view that is already inflated. Every
 * overload without a component argument uses DataBindingUtil.getDefaultComponent().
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

public abstract class ObjImageBinding extends ViewDataBinding {
    /**
     * Here imgbutton is an ImageView, whereas ObjHorizontalItemBinding uses the same name for a
     * TextView.
     */
    @NonNull
    public final ImageView imgbutton;
    protected ObjImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imgbutton) {
        // ViewDataBinding receives the component, root and localFieldCount before the ImageView
        // reference is stored unchanged.
        super(bindingComponent, root, localFieldCount);
        this.imgbutton = imgbutton;
    }
    @NonNull
    public static ObjImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the component to whatever DataBindingUtil has registered, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates R.layout.obj_image. It is attached to root only if root is non-null and
        // attachToRoot is true.
        return DataBindingUtil.<ObjImageBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_image, root, attachToRoot, component);
    }
    @NonNull
    public static ObjImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with false leaves the returned root detached and without layout parameters
        // from a parent.
        return DataBindingUtil.<ObjImageBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_image, null, false, component);
    }
    public static ObjImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjImageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps an existing obj_image view. The cast holds only because that layout id resolves to
        // this binding type.
        return (ObjImageBinding)bind(component, view, com.pelsazo.hyquick.R.layout.obj_image);
    }
}
