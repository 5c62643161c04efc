/*
 * Gives typed access to the views of the obj_fs_edit_bumenmingcheng layout and creates bindings
 * for it, either by inflating the layout or by binding a view that already exists. Component-less
 * overloads look up DataBindingUtil.getDefaultComponent() and delegate to the variant with a
 * DataBindingComponent, so there is one inflating call and one binding call for this layout.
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
import android.widget.EditText;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

/**
 * Abstract and built only through the factories; each of the three view fields is final and
 * assigned once.
 */
public abstract class ObjFsEditBumenmingchengBinding extends ViewDataBinding {
    @NonNull
    public final View bi;
    @NonNull
    public final EditText bumenmingcheng;
    @NonNull
    public final TextView cn;

    /**
     * The int passes straight to ViewDataBinding as its local field count; the EditText
     * bumenmingcheng and the two other views are stored unchanged.
     */
    protected ObjFsEditBumenmingchengBinding(DataBindingComponent dataBindingComponent, View view, int i, View bi, EditText bumenmingcheng, TextView cn) {
        super(dataBindingComponent, view, i);
        this.bi = bi;
        this.bumenmingcheng = bumenmingcheng;
        this.cn = cn;
    }

    @NonNull
    public static ObjFsEditBumenmingchengBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditBumenmingchengBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable DataBindingComponent dataBindingComponent) {
        return (ObjFsEditBumenmingchengBinding) DataBindingUtil.inflate(layoutInflater, R.layout.obj_fs_edit_bumenmingcheng, viewGroup, z, dataBindingComponent);
    }

    @NonNull
    public static ObjFsEditBumenmingchengBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditBumenmingchengBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Inflates without a parent and without attaching, so the caller is responsible for adding
        // the returned root view to a container.
        return (ObjFsEditBumenmingchengBinding) DataBindingUtil.inflate(layoutInflater, R.layout.obj_fs_edit_bumenmingcheng, null, false, dataBindingComponent);
    }

    public static ObjFsEditBumenmingchengBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated obj_fs_edit_bumenmingcheng view; if its layout id produces a
     * different binding type, the cast throws ClassCastException.
     */
    public static ObjFsEditBumenmingchengBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        return (ObjFsEditBumenmingchengBinding) bind(dataBindingComponent, view, R.layout.obj_fs_edit_bumenmingcheng);
    }
}
