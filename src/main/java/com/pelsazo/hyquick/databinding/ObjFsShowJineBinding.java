/*
 * Binds layout obj_fs_show_jine to two TextView fields that callers read or update directly. A
 * binding is made by inflating the layout or by wrapping a view already built from it. Either way
 * DataBindingUtil receives the fixed layout id and a component, and its result is cast to this
 * class. The shorter overloads supply the default component and delegate.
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

public abstract class ObjFsShowJineBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    @NonNull
    public final TextView jine;
    /**
     * Passes component, root and field count through to ViewDataBinding unchanged, then keeps the
     * two views.
     */
    protected ObjFsShowJineBinding(DataBindingComponent _bindingComponent,
                                   View _root, int _localFieldCount,TextView cn, TextView jine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cn = cn;
        // jine is a TextView, so whatever it shows is set as text through this reference.
        this.jine = jine;
    }
    @NonNull
    public static ObjFsShowJineBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument inflate, using DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjFsShowJineBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the new tree becomes a child of root or only borrows its
        // layout parameters.
        return (ObjFsShowJineBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_jine,
                root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjFsShowJineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjFsShowJineBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable DataBindingComponent bindingComponent) {
        // A null root and false give a detached tree.
        return (ObjFsShowJineBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_jine,
                null, false, bindingComponent);
    }
    public static ObjFsShowJineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjFsShowJineBinding bind(@NonNull View view,
                                            @Nullable DataBindingComponent bindingComponent) {
        // The result is cast to this type, so the view must come from obj_fs_show_jine.
        return (ObjFsShowJineBinding)bind(bindingComponent, view, R.layout.obj_fs_show_jine);
    }
}
