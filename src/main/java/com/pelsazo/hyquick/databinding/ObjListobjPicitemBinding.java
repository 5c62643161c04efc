/*
 * Wraps the obj_listobj_picitem layout and exposes four views as public final fields set once in
 * the constructor: the image ImageView, the progress RoundProgressBarWidthNumber, and the remove
 * and time text views. Callers reach it through four inflate overloads and two bind overloads.
 * Those without a DataBindingComponent argument use DataBindingUtil.getDefaultComponent(), so
 * their behaviour then depends on whichever component was registered as the default.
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

import com.pelsazo.ds.activity.xingdonghui.PicBrower.RoundProgressBarWidthNumber;
import com.pelsazo.hyquick.R;

public abstract class ObjListobjPicitemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final RoundProgressBarWidthNumber progress;
    @NonNull
    public final TextView remove;
    @NonNull
    public final TextView time;

    protected ObjListobjPicitemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, ImageView image, RoundProgressBarWidthNumber progress, TextView remove, TextView time
    ) {
        // ViewDataBinding must be initialised with the root view and localFieldCount before the
        // fields are assigned.
        super(bindingComponent, root_, localFieldCount);
        this.image = image;
        this.progress = progress;
        this.remove = remove;
        this.time = time;
    }

    @NonNull
    public static ObjListobjPicitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjListobjPicitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the tree is already a child of root on return, so adding its
        // root view to a parent again would throw.
        return DataBindingUtil.<ObjListobjPicitemBinding>inflate(inflater, R.layout.obj_listobj_picitem, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjListobjPicitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjListobjPicitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null and false leaves the tree detached; a caller that adds it later supplies
        // its layout parameters then.
        return DataBindingUtil.<ObjListobjPicitemBinding>inflate(inflater, R.layout.obj_listobj_picitem, null, false, bindingComponent);
    }

    public static ObjListobjPicitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjListobjPicitemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast is needed because the inherited bind returns ViewDataBinding; the layout id
        // must match the one the view came from.
        return (ObjListobjPicitemBinding)bind(bindingComponent, view, R.layout.obj_listobj_picitem);
    }
}
