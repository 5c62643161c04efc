/*
 * Holds typed references to six views of the obj_fs_edit_chanpinmingxi layout, four TextViews and
 * two LinearLayouts, and offers factories that inflate the layout or bind an existing view of it.
 * Every overload without a DataBindingComponent fetches DataBindingUtil's default component and
 * delegates to the overload that takes one. As a result, all creation paths reach one
 * DataBindingUtil.inflate or ViewDataBinding.bind call using R.layout.obj_fs_edit_chanpinmingxi.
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
import android.widget.TextView;

import com.pelsazo.hyquick.R;

/**
 * All six view fields are final; callers reach the views through them rather than through
 * findViewById.
 */
public abstract class ObjFsEditChanpinmingxiBinding extends ViewDataBinding {
    @NonNull
    public final TextView add;
    @NonNull
    public final TextView bianjimingxi;
    @NonNull
    public final TextView cn;
    @NonNull
    public final LinearLayout layoutBianjimingxi;
    /**
     * Declared as a LinearLayout, so the field's type rather than its name decides which methods
     * callers can use on it.
     */
    @NonNull
    public final LinearLayout recyclerview;
    @NonNull
    public final TextView saoma;

    /**
     * Hands component, root and local field count to ViewDataBinding, then stores each of the six
     * views exactly as passed.
     */
    protected ObjFsEditChanpinmingxiBinding(DataBindingComponent dataBindingComponent, View view, int i, TextView add, TextView bianjimingxi, TextView cn, LinearLayout layoutBianjimingxi, LinearLayout recyclerview, TextView saoma) {
        super(dataBindingComponent, view, i);
        this.add = add;
        this.bianjimingxi = bianjimingxi;
        this.cn = cn;
        this.layoutBianjimingxi = layoutBianjimingxi;
        this.recyclerview = recyclerview;
        this.saoma = saoma;
    }

    @NonNull
    public static ObjFsEditChanpinmingxiBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditChanpinmingxiBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable DataBindingComponent dataBindingComponent) {
        return (ObjFsEditChanpinmingxiBinding) DataBindingUtil.inflate(layoutInflater, R.layout.obj_fs_edit_chanpinmingxi, viewGroup, z, dataBindingComponent);
    }

    @NonNull
    public static ObjFsEditChanpinmingxiBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditChanpinmingxiBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, so the caller must insert the returned
        // root into a container.
        return (ObjFsEditChanpinmingxiBinding) DataBindingUtil.inflate(layoutInflater, R.layout.obj_fs_edit_chanpinmingxi, null, false, dataBindingComponent);
    }

    public static ObjFsEditChanpinmingxiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from obj_fs_edit_chanpinmingxi; the cast throws
     * ClassCastException when that layout id yields a different binding type.
     */
    public static ObjFsEditChanpinmingxiBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        return (ObjFsEditChanpinmingxiBinding) bind(dataBindingComponent, view, R.layout.obj_fs_edit_chanpinmingxi);
    }
}
