/*
 * Gives typed access to the views of the obj_guanxishu layout: seven TextView fields whose names
 * start with add, seven LinearLayout fields and one plain View, all final and set once in the
 * constructor. An instance comes from one of two paths. The inflate overloads build the layout
 * from R.layout.obj_guanxishu. The bind overloads wrap a view that was already inflated from that
 * layout. Both paths go through DataBindingUtil or ViewDataBinding, using either the component the
 * caller passes or the default component.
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

public abstract class ObjGuanxishuBinding extends ViewDataBinding {
    @NonNull
    public final TextView addCwjc;
    @NonNull
    public final TextView addFjc;
    @NonNull
    public final TextView addJsjc;
    @NonNull
    public final TextView addSwjc;
    @NonNull
    public final TextView addSyr;
    @NonNull
    public final TextView addYjyxr;
    @NonNull
    public final TextView addZjc;
    @NonNull
    public final LinearLayout caiwujuece;
    @NonNull
    public final LinearLayout fenjuece;
    @NonNull
    public final LinearLayout jishujuece;
    @NonNull
    public final LinearLayout shangwujuece;
    @NonNull
    public final LinearLayout shiyongren;
    /**
     * swjcr is declared only as View, so any method specific to the real widget class needs a cast
     * by the caller.
     */
    @NonNull
    public final View swjcr;
    @NonNull
    public final LinearLayout yjyingxiangren;
    @NonNull
    public final LinearLayout zongjuece;
    /**
     * Hands the component, root and localFieldCount to ViewDataBinding first, then stores each
     * view argument exactly as given. No lookup or null check happens here, so the fields hold
     * whatever references the caller supplied.
     */
    protected ObjGuanxishuBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView addCwjc, TextView addFjc, TextView addJsjc, TextView addSwjc, TextView addSyr
        , TextView addYjyxr, TextView addZjc, LinearLayout caiwujuece, LinearLayout fenjuece
        , LinearLayout jishujuece, LinearLayout shangwujuece, LinearLayout shiyongren, View swjcr
        , LinearLayout yjyingxiangren, LinearLayout zongjuece) {
        super(bindingComponent, root, localFieldCount);
        this.addCwjc = addCwjc;
        this.addFjc = addFjc;
        this.addJsjc = addJsjc;
        this.addSwjc = addSwjc;
        this.addSyr = addSyr;
        this.addYjyxr = addYjyxr;
        this.addZjc = addZjc;
        this.caiwujuece = caiwujuece;
        this.fenjuece = fenjuece;
        this.jishujuece = jishujuece;
        this.shangwujuece = shangwujuece;
        this.shiyongren = shiyongren;
        this.swjcr = swjcr;
        this.yjyingxiangren = yjyingxiangren;
        this.zongjuece = zongjuece;
    }
    @NonNull
    public static ObjGuanxishuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil.getDefaultComponent(), which is the component last registered
        // as default, or null if none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjGuanxishuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When root is non-null and attachToRoot is true, the inflated layout is added to root.
        // When root is null, attachToRoot has no effect.
        return DataBindingUtil.<ObjGuanxishuBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_guanxishu, root, attachToRoot, component);
    }
    @NonNull
    public static ObjGuanxishuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjGuanxishuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes a null parent and false, so the result is detached and no parent supplies layout
        // parameters for its top-level element.
        return DataBindingUtil.<ObjGuanxishuBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_guanxishu, null, false, component);
    }
    public static ObjGuanxishuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjGuanxishuBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps an existing view instead of inflating a new one. The cast depends on the layout id
        // steering the Data Binding library to this binding type.
        return (ObjGuanxishuBinding)bind(component, view, com.pelsazo.hyquick.R.layout.obj_guanxishu);
    }
}
