/*
 * Exposes the two TextViews of layout obj_fs_show_iconduoxuan as public final fields. The static
 * factories either inflate that layout or bind a view already inflated from it, passing the layout
 * id and a component to DataBindingUtil and casting the result to this type. Where no component is
 * given, DataBindingUtil.getDefaultComponent() is supplied and the call moves on to the explicit
 * overload.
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

public abstract class ObjFsShowIconduoxuanBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    @NonNull
    public final TextView iconduoxuan;
    /**
     * The base constructor runs first with component, root and field count; the two TextViews are
     * stored afterwards.
     */
    protected ObjFsShowIconduoxuanBinding(DataBindingComponent _bindingComponent,
                                          View _root, int _localFieldCount,TextView cn, TextView iconduoxuan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cn = cn;
        // Held as final, so this binding always refers to the same iconduoxuan view.
        this.iconduoxuan = iconduoxuan;
    }
    @NonNull
    public static ObjFsShowIconduoxuanBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjFsShowIconduoxuanBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // root may be null only when attachToRoot is false; otherwise the tree is added to it.
        return (ObjFsShowIconduoxuanBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_iconduoxuan,
                root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjFsShowIconduoxuanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjFsShowIconduoxuanBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // Builds a tree with no parent, leaving placement to the caller.
        return (ObjFsShowIconduoxuanBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_iconduoxuan,
                null, false, bindingComponent);
    }
    public static ObjFsShowIconduoxuanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjFsShowIconduoxuanBinding bind(@NonNull View view,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // Goes through the protected ViewDataBinding.bind with this layout id; the view must be
        // the root of obj_fs_show_iconduoxuan for the cast.
        return (ObjFsShowIconduoxuanBinding)bind(bindingComponent, view, R.layout.obj_fs_show_iconduoxuan);
    }
}
