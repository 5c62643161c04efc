/*
 * Binds the obj_kuaisutongxun_zuijin layout and exposes one LinearLayout, layoutZuijin. Inflate
 * overloads produce a new hierarchy through DataBindingUtil. Bind overloads wrap an existing root
 * view. A missing DataBindingComponent is replaced by the default. The container reference is
 * final, so it can be held for adding or removing child views for as long as the binding lives.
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

import com.pelsazo.hyquick.R;

public abstract class ObjKuaisutongxunZuijinBinding extends ViewDataBinding {
    /**
     * Exposed as the LinearLayout type, so callers get its orientation and child-management
     * methods without casting.
     */
    @NonNull
    public final LinearLayout layoutZuijin;

    /**
     * Hands the root and observed-field count to ViewDataBinding, then keeps the LinearLayout
     * supplied by the subclass.
     */
    protected ObjKuaisutongxunZuijinBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
, LinearLayout layoutZuijin) {
        super(bindingComponent, root, localFieldCount);
        this.layoutZuijin = layoutZuijin;
    }

    @NonNull
    public static ObjKuaisutongxunZuijinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the view is added to root, so root must be non-null; with false, a
     * root only provides layout params.
     */
    @NonNull
    public static ObjKuaisutongxunZuijinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjKuaisutongxunZuijinBinding>inflate(inflater, R.layout.obj_kuaisutongxun_zuijin, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjKuaisutongxunZuijinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjKuaisutongxunZuijinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjKuaisutongxunZuijinBinding>inflate(inflater, R.layout.obj_kuaisutongxun_zuijin, null, false, bindingComponent);
    }

    public static ObjKuaisutongxunZuijinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Needs the root view of obj_kuaisutongxun_zuijin; any other layout would not resolve to this
     * class in the layout-keyed lookup.
     */
    public static ObjKuaisutongxunZuijinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjKuaisutongxunZuijinBinding)bind(bindingComponent, view, R.layout.obj_kuaisutongxun_zuijin);
    }
}
