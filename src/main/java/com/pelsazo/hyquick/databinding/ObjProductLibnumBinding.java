/*
 * Gives typed access to six views of the obj_product_libnum layout, four TextViews, one
 * LinearLayout and one RelativeLayout, through final fields filled by the protected constructor.
 * Callers obtain an instance either from an inflate overload, which builds a new view tree through
 * DataBindingUtil.inflate, or from a bind overload, which wraps a view already inflated from
 * obj_product_libnum. Overloads without a DataBindingComponent argument pass
 * DataBindingUtil.getDefaultComponent() on to the fuller overload, so whatever default component
 * has been set applies to them.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjProductLibnumBinding extends ViewDataBinding {
    @NonNull
    public final TextView base;
    @NonNull
    public final TextView cn;
    @NonNull
    public final TextView iconMore;
    /**
     * layoutLibLiblockItemDiffNum is a LinearLayout and libLiblockItemDiffNum a TextView; the
     * near-identical names are easy to confuse.
     */
    @NonNull
    public final LinearLayout layoutLibLiblockItemDiffNum;
    @NonNull
    public final TextView libLiblockItemDiffNum;
    @NonNull
    public final RelativeLayout ll;
    protected ObjProductLibnumBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView base, TextView cn, TextView iconMore, LinearLayout layoutLibLiblockItemDiffNum
        , TextView libLiblockItemDiffNum, RelativeLayout ll
    ) {
        // Base-class setup with localFieldCount happens before the six view references are
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.base = base;
        this.cn = cn;
        this.iconMore = iconMore;
        this.layoutLibLiblockItemDiffNum = layoutLibLiblockItemDiffNum;
        this.libLiblockItemDiffNum = libLiblockItemDiffNum;
        this.ll = ll;
    }
    @NonNull
    public static ObjProductLibnumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjProductLibnumBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Returns a detached tree; add getRoot() to a parent before it can appear on screen.
        return DataBindingUtil.<ObjProductLibnumBinding>inflate(inflater, R.layout.obj_product_libnum, null, false, bindingComponent);
    }
    @NonNull
    public static ObjProductLibnumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjProductLibnumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot false only lends layout parameters; with true the
        // inflated view is also added to root.
        return DataBindingUtil.<ObjProductLibnumBinding>inflate(inflater, R.layout.obj_product_libnum, root, attachToRoot, bindingComponent);
    }
    public static ObjProductLibnumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjProductLibnumBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view inflated from obj_product_libnum; the cast narrows the base result to
        // this type.
        return (ObjProductLibnumBinding)bind(bindingComponent, view, R.layout.obj_product_libnum);
    }
}
