/*
 * Gives typed access to the two TextViews of the obj_fs_edit_superarticle layout; this layout
 * exposes no EditText. The inflate overloads create the tree through DataBindingUtil, and the bind
 * overloads attach to an existing one. Both end in the protected constructor storing cn and
 * superarticle. Every overload lacking a DataBindingComponent substitutes
 * DataBindingUtil.getDefaultComponent() before forwarding.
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

public abstract class ObjFsEditSuperarticleBinding extends ViewDataBinding {

    @NonNull
    public final TextView cn;

    /**
     * A TextView rather than an EditText, so its content is set by calling code through setText.
     */
    @NonNull
    public final TextView superarticle;

    /**
     * Follows the same order as the other constructors: super first, then the two final fields.
     */
    protected ObjFsEditSuperarticleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView cn
        , TextView superarticle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cn = cn;
        this.superarticle = superarticle;
    }

    @NonNull
    public static ObjFsEditSuperarticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot decides whether the inflated tree joins root at once or is left for the caller
     * to add.
     */
    @NonNull
    public static ObjFsEditSuperarticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditSuperarticleBinding) DataBindingUtil
            .inflate(inflater, R.layout.obj_fs_edit_superarticle, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjFsEditSuperarticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and false for attaching make the returned tree standalone.
     */
    @NonNull
    public static ObjFsEditSuperarticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditSuperarticleBinding) DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_superarticle, null, false, bindingComponent);
    }

    public static ObjFsEditSuperarticleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Runs the inherited bind with R.layout.obj_fs_edit_superarticle and casts to this type.
     */
    public static ObjFsEditSuperarticleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditSuperarticleBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_superarticle);
    }
}
