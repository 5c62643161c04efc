/*
 * Binds the obj_list_content2 layout and exposes its one TextView, probability, as a final field.
 * The inflate overloads chain toward DataBindingUtil.inflate with R.layout.obj_list_content2 and
 * use the default DataBindingComponent when the caller gives none. The bind overloads attach a
 * binding to a view already inflated from that same layout.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjListContent2Binding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView probability;

    /**
     * Base state is set through super before the probability reference is stored, and nothing
     * reassigns it afterwards.
     */
    protected ObjListContent2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView probability) {
        super(_bindingComponent, _root, _localFieldCount);
        this.probability = probability;
    }

    @NonNull
    public static ObjListContent2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each overload that takes a parent ends here. With attachToRoot false, root only supplies
     * layout params and the caller still has to add the view.
     */
    @NonNull
    public static ObjListContent2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjListContent2Binding>inflate(inflater, R.layout.obj_list_content2,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjListContent2Binding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the component overload below, so the returned binding's root has no
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjListContent2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjListContent2Binding>inflate(inflater, R.layout.obj_list_content2,
                null, false, bindingComponent);
    }

    public static ObjListContent2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjListContent2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only valid for a view whose layout is R.layout.obj_list_content2, because the result is
        // cast to this type.
        return (ObjListContent2Binding)bind(bindingComponent, view, R.layout.obj_list_content2);
    }
}
