/*
 * Wraps the obj_jueceren layout in a binding whose only exposed view is the TextView name. The
 * inflate overloads build a fresh hierarchy through DataBindingUtil. The bind overloads wrap a
 * view that already exists. Overloads that omit a DataBindingComponent pass DataBindingUtil's
 * default one, so all paths behave alike apart from parent handling.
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

public abstract class ObjJuecerenBinding extends ViewDataBinding {
    /**
     * Set once through the constructor; being final, it keeps pointing at the same TextView for as
     * long as the binding lives.
     */
    @NonNull
    public final TextView name;

    /**
     * The superclass receives the root and observed-field count first; then the subclass-supplied
     * TextView is stored.
     */
    protected ObjJuecerenBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
, TextView name) {
        super(bindingComponent, root, localFieldCount);
        this.name = name;
    }

    @NonNull
    public static ObjJuecerenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjJuecerenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjJuecerenBinding>inflate(inflater, R.layout.obj_jueceren, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjJuecerenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent and no attachment, producing a detached view that the caller must add to
     * a container itself.
     */
    @NonNull
    public static ObjJuecerenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjJuecerenBinding>inflate(inflater, R.layout.obj_jueceren, null, false, bindingComponent);
    }

    public static ObjJuecerenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view passed in must be the root of obj_jueceren for the layout-keyed lookup to produce
     * this binding type.
     */
    public static ObjJuecerenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjJuecerenBinding)bind(bindingComponent, view, R.layout.obj_jueceren);
    }
}
