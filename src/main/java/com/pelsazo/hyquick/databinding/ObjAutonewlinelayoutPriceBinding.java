/*
 * Wraps the obj_autonewlinelayout_price layout and keeps its TextViews date, jiantou, price and
 * title as final public fields. Bindings are made by inflating the layout or by binding a view
 * that already came from it. The inflate and bind overloads without a component look up
 * DataBindingUtil.getDefaultComponent() and delegate. The overloads that take a component pass
 * R.layout.obj_autonewlinelayout_price to the library, the single layout id used throughout.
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

public abstract class ObjAutonewlinelayoutPriceBinding extends ViewDataBinding {

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView jiantou;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView title;

    /**
     * Sets up the ViewDataBinding state with component, root and localFieldCount before storing
     * the four TextViews; because the fields are final, each binding refers to one fixed set of
     * views.
     */
    protected ObjAutonewlinelayoutPriceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView date, TextView jiantou, TextView price, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.date = date;
        this.jiantou = jiantou;
        this.price = price;
        this.title = title;
    }

    @NonNull
    public static ObjAutonewlinelayoutPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjAutonewlinelayoutPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the new view to root, while false with a non-null root only takes
        // layout parameters from it.
        return DataBindingUtil.<ObjAutonewlinelayoutPriceBinding>inflate(inflater, R.layout.obj_autonewlinelayout_price, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjAutonewlinelayoutPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjAutonewlinelayoutPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, so the root view starts without layout
        // parameters and outside any hierarchy.
        return DataBindingUtil.<ObjAutonewlinelayoutPriceBinding>inflate(inflater, R.layout.obj_autonewlinelayout_price, null, false, bindingComponent);
    }

    public static ObjAutonewlinelayoutPriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjAutonewlinelayoutPriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The library returns a ViewDataBinding for the view and layout id; the cast gives callers
        // typed access to date, jiantou, price and title.
        return (ObjAutonewlinelayoutPriceBinding)bind(bindingComponent, view, R.layout.obj_autonewlinelayout_price);
    }
}
