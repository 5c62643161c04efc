/*
 * Exposes three TextViews of the obj_rb_zwpj layout, actzwpj, tdicon and zwpj, and offers static
 * factories that either inflate that layout or bind a view already inflated from it. The inflate
 * overloads end in DataBindingUtil.inflate and the bind overloads in ViewDataBinding's bind, both
 * keyed by obj_rb_zwpj. Overloads with no component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ObjRbZwpjBinding extends ViewDataBinding {
    @NonNull
    public final TextView actzwpj;
    @NonNull
    public final TextView tdicon;
    @NonNull
    public final TextView zwpj;
    protected ObjRbZwpjBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView actzwpj, TextView tdicon, TextView zwpj
    ) {
        // The base constructor uses localFieldCount to size its observer slots; the three
        // TextViews are stored afterwards.
        super(bindingComponent, root, localFieldCount);
        this.actzwpj = actzwpj;
        this.tdicon = tdicon;
        this.zwpj = zwpj;
    }
    @NonNull
    public static ObjRbZwpjBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjRbZwpjBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The tree comes back unattached; the caller must add getRoot() to a parent.
        return DataBindingUtil.<ObjRbZwpjBinding>inflate(inflater, R.layout.obj_rb_zwpj, null, false, bindingComponent);
    }
    @NonNull
    public static ObjRbZwpjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjRbZwpjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the view is added to a non-null root; with false, root only lends
        // layout parameters.
        return DataBindingUtil.<ObjRbZwpjBinding>inflate(inflater, R.layout.obj_rb_zwpj, root, attachToRoot, bindingComponent);
    }
    public static ObjRbZwpjBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjRbZwpjBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast narrows the base result; the view must be inflated from obj_rb_zwpj.
        return (ObjRbZwpjBinding)bind(bindingComponent, view, R.layout.obj_rb_zwpj);
    }
}
