/*
 * Binds layout obj_fs_show_erjiguanlian to three typed TextView fields that callers fill in after
 * creation. A binding comes either from inflating that layout through DataBindingUtil or from
 * wrapping a view that already exists with bind; each path casts the library result to this type.
 * The short overloads insert DataBindingUtil.getDefaultComponent() and call the longer ones, so
 * the whole class funnels into two calls to the library.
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

public abstract class ObjFsShowErjiguanlianBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    @NonNull
    public final TextView erjiguanlian;
    @NonNull
    public final TextView iconMore;
    /**
     * Stores all three TextViews only after the base constructor has run; as final fields they
     * cannot be reassigned later.
     */
    protected ObjFsShowErjiguanlianBinding(DataBindingComponent _bindingComponent,
                                           View _root, int _localFieldCount,TextView cn, TextView erjiguanlian, TextView iconMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cn = cn;
        this.erjiguanlian = erjiguanlian;
        // iconMore is a TextView, not an ImageView, so it is updated through TextView methods.
        this.iconMore = iconMore;
    }
    @NonNull
    public static ObjFsShowErjiguanlianBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjFsShowErjiguanlianBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable DataBindingComponent bindingComponent) {
        // The layout id is fixed, so this factory always yields a tree of
        // obj_fs_show_erjiguanlian; root may be null only when attachToRoot is false.
        return (ObjFsShowErjiguanlianBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_erjiguanlian,
                root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjFsShowErjiguanlianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjFsShowErjiguanlianBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable DataBindingComponent bindingComponent) {
        // Builds a detached tree: a null root with attachToRoot false.
        return (ObjFsShowErjiguanlianBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_erjiguanlian,
                null, false, bindingComponent);
    }
    public static ObjFsShowErjiguanlianBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjFsShowErjiguanlianBinding bind(@NonNull View view,
                                                    @Nullable DataBindingComponent bindingComponent) {
        // Uses the protected ViewDataBinding.bind with the layout id; a view from any other layout
        // does not fit the cast to this type.
        return (ObjFsShowErjiguanlianBinding)bind(bindingComponent, view, R.layout.obj_fs_show_erjiguanlian);
    }
}
