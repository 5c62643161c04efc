/*
 * Holds the four TextViews of obj_autonewlinelayout_opponent, company, creatdate, jiantou and
 * price, and builds bindings for that layout. Two routes exist: inflate the layout through
 * DataBindingUtil.inflate, or bind an existing view through ViewDataBinding's bind. Each overload
 * that omits a DataBindingComponent supplies DataBindingUtil.getDefaultComponent() and delegates
 * to the overload that takes one. The full inflate and bind overloads both pass
 * R.layout.obj_autonewlinelayout_opponent, which keeps the view tree and this class's fields in
 * step.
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

public abstract class ObjAutonewlinelayoutOpponentBinding extends ViewDataBinding {

    @NonNull
    public final TextView company;

    @NonNull
    public final TextView creatdate;

    @NonNull
    public final TextView jiantou;

    @NonNull
    public final TextView price;

    /**
     * Calls the superclass first so the binding knows its component, root view and
     * localFieldCount; the four TextViews are then kept in final fields and cannot be swapped
     * later.
     */
    protected ObjAutonewlinelayoutOpponentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView company, TextView creatdate, TextView jiantou, TextView price) {
        super(bindingComponent, root, localFieldCount);
        this.company = company;
        this.creatdate = creatdate;
        this.jiantou = jiantou;
        this.price = price;
    }

    @NonNull
    public static ObjAutonewlinelayoutOpponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Picks up whatever DataBindingUtil.getDefaultComponent() returns at call time, which may
        // be null if none was ever set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjAutonewlinelayoutOpponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated view is added to root as its child; when false,
        // root, if non-null, only shapes the layout parameters.
        return DataBindingUtil.<ObjAutonewlinelayoutOpponentBinding>inflate(inflater, R.layout.obj_autonewlinelayout_opponent, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjAutonewlinelayoutOpponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjAutonewlinelayoutOpponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Fixes the parent to null and attachToRoot to false, so the caller places getRoot() in a
        // container itself.
        return DataBindingUtil.<ObjAutonewlinelayoutOpponentBinding>inflate(inflater, R.layout.obj_autonewlinelayout_opponent, null, false, bindingComponent);
    }

    public static ObjAutonewlinelayoutOpponentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjAutonewlinelayoutOpponentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id links the view to this binding type, and the cast converts the library's
        // ViewDataBinding result to ObjAutonewlinelayoutOpponentBinding.
        return (ObjAutonewlinelayoutOpponentBinding)bind(bindingComponent, view, R.layout.obj_autonewlinelayout_opponent);
    }
}
