/*
 * Gives typed access to the obj_listobj_videoitem layout: the remove, textView15 and time text
 * views and the viedeoimg image view. Each field is final and assigned once in the protected
 * constructor, so a binding never points at a different view tree. New instances come from
 * inflate, which builds the tree, or from bind, which wraps a tree that already exists.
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

public abstract class ObjListobjVideoitemBinding extends ViewDataBinding {

    @NonNull
    public final TextView remove;
    @NonNull
    public final TextView textView15;
    @NonNull
    public final TextView time;
    @NonNull
    public final ImageView viedeoimg;

    /**
     * Three of the four view parameters are TextViews, so their order must follow the field
     * declarations exactly, or the fields swap views without any compile error.
     */
    protected ObjListobjVideoitemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, TextView remove, TextView textView15, TextView time, ImageView viedeoimg
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.remove = remove;
        this.textView15 = textView15;
        this.time = time;
        this.viedeoimg = viedeoimg;
    }

    @NonNull
    public static ObjListobjVideoitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjListobjVideoitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // An attached tree cannot later be added to another parent, so pass false when the caller
        // places the view itself.
        return DataBindingUtil.<ObjListobjVideoitemBinding>inflate(inflater, R.layout.obj_listobj_videoitem, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjListobjVideoitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjListobjVideoitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjListobjVideoitemBinding>inflate(inflater, R.layout.obj_listobj_videoitem, null, false, bindingComponent);
    }

    public static ObjListobjVideoitemBinding bind(@NonNull View view) {
        // Falls back to the globally registered default component, which is null unless one was
        // set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjListobjVideoitemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjListobjVideoitemBinding)bind(bindingComponent, view, R.layout.obj_listobj_videoitem);
    }
}
