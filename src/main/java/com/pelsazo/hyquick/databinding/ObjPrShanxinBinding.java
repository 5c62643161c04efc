/*
 * Exposes the four views of the obj_pr_shanxin layout, one ImageView, two TextViews and a
 * LinearLayout, as final fields, and provides static inflate and bind factories for that layout.
 * The inflate overloads create a fresh view tree through DataBindingUtil.inflate, while the bind
 * overloads wrap a view that was already inflated from obj_pr_shanxin. Every overload lacking a
 * component argument delegates with DataBindingUtil.getDefaultComponent().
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjPrShanxinBinding extends ViewDataBinding {
    @NonNull
    public final ImageView headericon;
    @NonNull
    public final TextView name;
    @NonNull
    public final LinearLayout shuohua;
    @NonNull
    public final TextView zhicheng;
    protected ObjPrShanxinBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView headericon, TextView name, LinearLayout shuohua, TextView zhicheng
    ) {
        // localFieldCount goes to the base class, which uses it to allocate its observer slots;
        // the four views are stored afterwards.
        super(bindingComponent, root, localFieldCount);
        this.headericon = headericon;
        this.name = name;
        this.shuohua = shuohua;
        this.zhicheng = zhicheng;
    }
    @NonNull
    public static ObjPrShanxinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjPrShanxinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root element's layout parameters are not resolved against a
        // parent and the view is not attached.
        return DataBindingUtil.<ObjPrShanxinBinding>inflate(inflater, R.layout.obj_pr_shanxin, null, false, bindingComponent);
    }
    @NonNull
    public static ObjPrShanxinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjPrShanxinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When root is non-null and attachToRoot is false, root only supplies layout parameters;
        // when attachToRoot is true the view is also added to root.
        return DataBindingUtil.<ObjPrShanxinBinding>inflate(inflater, R.layout.obj_pr_shanxin, root, attachToRoot, bindingComponent);
    }
    public static ObjPrShanxinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjPrShanxinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view inflated from obj_pr_shanxin; the cast narrows the ViewDataBinding
        // returned by the base bind.
        return (ObjPrShanxinBinding)bind(bindingComponent, view, R.layout.obj_pr_shanxin);
    }
}
