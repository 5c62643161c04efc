/*
 * Holds typed references to the views of the projectview_jiaquanbu layout and offers static entry
 * points that either inflate that layout or attach to a view already inflated from it.
 * ProjectviewJiaquanbuBindingImpl finds each view and passes it to the protected constructor,
 * which stores it in a final field. The inflate overloads hand R.layout.projectview_jiaquanbu to
 * DataBindingUtil, which resolves the layout id to a binding instance. The bind overloads cast
 * what ViewDataBinding.bind returns for that same id. Overloads that take no DataBindingComponent
 * use DataBindingUtil.getDefaultComponent().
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ProjectviewJiaquanbuBinding extends ViewDataBinding {
    /**
     * Fields are declared in alphabetical order, and the constructor's parameters follow the same
     * order. Each one is a RelativeLayout or a TextView whose id appears in the layout.
     */
    @NonNull
    public final RelativeLayout baojiadan;
    @NonNull
    public final TextView bjdIcon;
    @NonNull
    public final RelativeLayout cg;
    @NonNull
    public final TextView cgIcon;
    @NonNull
    public final TextView cgText;
    @NonNull
    public final RelativeLayout dd;
    @NonNull
    public final TextView ddIcon;
    @NonNull
    public final TextView ddText;
    @NonNull
    public final RelativeLayout fk;
    @NonNull
    public final TextView fkIcon;
    @NonNull
    public final TextView fkText;
    @NonNull
    public final RelativeLayout fkjh;
    @NonNull
    public final TextView fkjhIcon;
    @NonNull
    public final TextView fkjhText;
    @NonNull
    public final RelativeLayout fy;
    @NonNull
    public final TextView fyIcon;
    @NonNull
    public final RelativeLayout hk;
    @NonNull
    public final TextView hkIcon;
    @NonNull
    public final TextView hkText;
    @NonNull
    public final RelativeLayout hkjh;
    @NonNull
    public final TextView hkjhIcon;
    @NonNull
    public final TextView hkjhText;
    @NonNull
    public final RelativeLayout ht;
    @NonNull
    public final TextView htIcon;
    @NonNull
    public final TextView htText;
    @NonNull
    public final RelativeLayout jiejuefangan;
    @NonNull
    public final RelativeLayout jingzhengduishou;
    @NonNull
    public final TextView jjfaIcon;
    @NonNull
    public final TextView jzdsIcon;
    @NonNull
    public final RelativeLayout lxr;
    @NonNull
    public final TextView lxrIcon;
    @NonNull
    public final RelativeLayout xbsw;
    @NonNull
    public final TextView xbswIcon;
    @NonNull
    public final RelativeLayout xiangxixuqiu;
    @NonNull
    public final RelativeLayout xlxr;
    @NonNull
    public final TextView xlxrIcon;
    @NonNull
    public final TextView xxxqIcon;
    @NonNull
    public final RelativeLayout xzdw;
    @NonNull
    public final TextView xzdwIcon;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track; the Impl passes
     * 0. Almost every parameter is a RelativeLayout or a TextView, so two same-typed arguments
     * passed in the wrong order would still compile but store the wrong view in each field.
     */
    protected ProjectviewJiaquanbuBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout baojiadan, TextView bjdIcon, RelativeLayout cg, TextView cgIcon, TextView cgText, RelativeLayout dd, TextView ddIcon, TextView ddText, RelativeLayout fk, TextView fkIcon, TextView fkText, RelativeLayout fkjh, TextView fkjhIcon, TextView fkjhText, RelativeLayout fy, TextView fyIcon, RelativeLayout hk, TextView hkIcon, TextView hkText, RelativeLayout hkjh, TextView hkjhIcon, TextView hkjhText, RelativeLayout ht, TextView htIcon, TextView htText, RelativeLayout jiejuefangan, RelativeLayout jingzhengduishou, TextView jjfaIcon, TextView jzdsIcon, RelativeLayout lxr, TextView lxrIcon, RelativeLayout xbsw, TextView xbswIcon, RelativeLayout xiangxixuqiu, RelativeLayout xlxr, TextView xlxrIcon, TextView xxxqIcon, RelativeLayout xzdw, TextView xzdwIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baojiadan = baojiadan;
        this.bjdIcon = bjdIcon;
        this.cg = cg;
        this.cgIcon = cgIcon;
        this.cgText = cgText;
        this.dd = dd;
        this.ddIcon = ddIcon;
        this.ddText = ddText;
        this.fk = fk;
        this.fkIcon = fkIcon;
        this.fkText = fkText;
        this.fkjh = fkjh;
        this.fkjhIcon = fkjhIcon;
        this.fkjhText = fkjhText;
        this.fy = fy;
        this.fyIcon = fyIcon;
        this.hk = hk;
        this.hkIcon = hkIcon;
        this.hkText = hkText;
        this.hkjh = hkjh;
        this.hkjhIcon = hkjhIcon;
        this.hkjhText = hkjhText;
        this.ht = ht;
        this.htIcon = htIcon;
        this.htText = htText;
        this.jiejuefangan = jiejuefangan;
        this.jingzhengduishou = jingzhengduishou;
        this.jjfaIcon = jjfaIcon;
        this.jzdsIcon = jzdsIcon;
        this.lxr = lxr;
        this.lxrIcon = lxrIcon;
        this.xbsw = xbsw;
        this.xbswIcon = xbswIcon;
        this.xiangxixuqiu = xiangxixuqiu;
        this.xlxr = xlxr;
        this.xlxrIcon = xlxrIcon;
        this.xxxqIcon = xxxqIcon;
        this.xzdw = xzdw;
        this.xzdwIcon = xzdwIcon;
    }

    /**
     * Uses the default component, which stays null unless the app has called
     * DataBindingUtil.setDefaultComponent.
     */
    @NonNull
    public static ProjectviewJiaquanbuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is true, the inflated tree is added to root. When it is false, root only
     * supplies LayoutParams for the new root view. Either way the binding for
     * R.layout.projectview_jiaquanbu is returned.
     */
    @NonNull
    public static ProjectviewJiaquanbuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ProjectviewJiaquanbuBinding>inflate(inflater, R.layout.projectview_jiaquanbu, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent is given, so the layout_* attributes on the root element produce no LayoutParams.
     * The caller must supply LayoutParams when adding getRoot() to a container.
     */
    @NonNull
    public static ProjectviewJiaquanbuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the parent-less overload above but with an explicit component. It passes null and
     * false straight to DataBindingUtil.
     */
    @NonNull
    public static ProjectviewJiaquanbuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ProjectviewJiaquanbuBinding>inflate(inflater, R.layout.projectview_jiaquanbu, null, false, bindingComponent);
    }
    /**
     * For a view that was already inflated from projectview_jiaquanbu, for example by
     * setContentView. It binds with the default component.
     */
    public static ProjectviewJiaquanbuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the library returning a binding created for
     * R.layout.projectview_jiaquanbu, so the view must be the root of that layout.
     */
    public static ProjectviewJiaquanbuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ProjectviewJiaquanbuBinding)bind(bindingComponent, view, R.layout.projectview_jiaquanbu);
    }
}
