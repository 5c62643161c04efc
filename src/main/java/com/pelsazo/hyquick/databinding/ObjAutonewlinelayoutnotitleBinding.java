/*
 * Binds the obj_autonewlinelayoutnotitle layout, whose only exposed view is the AutoNewLineLayout
 * anl; unlike the obj_autonewlinelayout binding, it has no icon or title fields. Instances come
 * from inflating the layout or from binding a view already inflated from it. The shorter overloads
 * supply DataBindingUtil.getDefaultComponent() and delegate. The full overloads pass
 * R.layout.obj_autonewlinelayoutnotitle to the data binding library.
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

import com.pelsazo.ds.view.AutoNewLineLayout;
import com.pelsazo.hyquick.R;

public abstract class ObjAutonewlinelayoutnotitleBinding extends ViewDataBinding {

    @NonNull
    public final AutoNewLineLayout anl;

    /**
     * Hands component, root and localFieldCount to ViewDataBinding, then keeps anl in a final
     * field so it always refers to the same view.
     */
    protected ObjAutonewlinelayoutnotitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AutoNewLineLayout anl) {
        super(bindingComponent, root, localFieldCount);
        this.anl = anl;
    }

    @NonNull
    public static ObjAutonewlinelayoutnotitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjAutonewlinelayoutnotitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root or, with a non-null
        // root, only takes its layout parameters.
        return DataBindingUtil.<ObjAutonewlinelayoutnotitleBinding>inflate(inflater, R.layout.obj_autonewlinelayoutnotitle, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjAutonewlinelayoutnotitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjAutonewlinelayoutnotitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and false, the view is returned unattached and without parent layout
        // parameters.
        return DataBindingUtil.<ObjAutonewlinelayoutnotitleBinding>inflate(inflater, R.layout.obj_autonewlinelayoutnotitle, null, false, bindingComponent);
    }

    public static ObjAutonewlinelayoutnotitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjAutonewlinelayoutnotitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast turns the general ViewDataBinding the library returns into this type for the
        // view and layout id given.
        return (ObjAutonewlinelayoutnotitleBinding)bind(bindingComponent, view, R.layout.obj_autonewlinelayoutnotitle);
    }
}
