/*
 * Gives typed access to the two TextViews of layout obj_fs_show_email, with a new tree from
 * inflate or an existing one from bind. Each static method resolves to DataBindingUtil with a
 * layout id and a component, then casts the result to this type. Where no component is given, the
 * shorter overloads fill in the default one and delegate, so behaviour matches the explicit forms.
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

public abstract class ObjFsShowEmailBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    @NonNull
    public final TextView email;
    /**
     * _localFieldCount is not read here; it goes unchanged to ViewDataBinding along with the
     * component and root view.
     */
    protected ObjFsShowEmailBinding(DataBindingComponent _bindingComponent,
                                    View _root, int _localFieldCount,TextView cn, TextView email) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cn = cn;
        // The fields are public and final, so callers set text on email directly, but they cannot
        // swap in another view.
        this.email = email;
    }
    @NonNull
    public static ObjFsShowEmailBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjFsShowEmailBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsShowEmailBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_email,
                root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjFsShowEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjFsShowEmailBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent bindingComponent) {
        // Gives no parent and no attachment, so the caller decides where the returned tree's root
        // view goes.
        return (ObjFsShowEmailBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_email,
                null, false, bindingComponent);
    }
    public static ObjFsShowEmailBinding bind(@NonNull View view) {
        // Wraps a view already inflated from obj_fs_show_email, for example one built by a plain
        // LayoutInflater, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjFsShowEmailBinding bind(@NonNull View view,
                                             @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsShowEmailBinding)bind(bindingComponent, view, R.layout.obj_fs_show_email);
    }
}
