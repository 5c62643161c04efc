/*
 * Gives typed access to the obj_kuaisutongxun_qiye layout through four view references: the
 * TextViews cuName, tel and telIcon, and the RelativeLayout telLayout. A hierarchy either comes
 * from the inflate overloads, all ending in DataBindingUtil.inflate with this layout id, or from
 * the bind overloads wrapping an existing root. Defaults for the binding component come from
 * DataBindingUtil whenever the caller omits one. References never change after construction.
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

public abstract class ObjKuaisutongxunQiyeBinding extends ViewDataBinding {
    @NonNull
    public final TextView cuName;
    @NonNull
    public final TextView tel;
    /**
     * telIcon and tel are separate TextViews, so each can be updated without touching the other.
     */
    @NonNull
    public final TextView telIcon;
    /**
     * The RelativeLayout itself is exposed, so callers can work on the container, for example its
     * visibility or click handling, and not only on its text children.
     */
    @NonNull
    public final RelativeLayout telLayout;

    /**
     * Receives four views from the subclass in the order cuName, tel, telIcon, telLayout; a wrong
     * order would put views in the wrong fields.
     */
    protected ObjKuaisutongxunQiyeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
, TextView cuName, TextView tel, TextView telIcon, RelativeLayout telLayout) {
        super(bindingComponent, root, localFieldCount);
        this.cuName = cuName;
        this.tel = tel;
        this.telIcon = telIcon;
        this.telLayout = telLayout;
    }

    @NonNull
    public static ObjKuaisutongxunQiyeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Follows LayoutInflater semantics: attachToRoot true adds the view to root, and false with a
     * root only borrows that root's layout params.
     */
    @NonNull
    public static ObjKuaisutongxunQiyeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjKuaisutongxunQiyeBinding>inflate(inflater, R.layout.obj_kuaisutongxun_qiye, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjKuaisutongxunQiyeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjKuaisutongxunQiyeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjKuaisutongxunQiyeBinding>inflate(inflater, R.layout.obj_kuaisutongxun_qiye, null, false, bindingComponent);
    }

    public static ObjKuaisutongxunQiyeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of obj_kuaisutongxun_qiye; the result then exposes all four
     * references.
     */
    public static ObjKuaisutongxunQiyeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjKuaisutongxunQiyeBinding)bind(bindingComponent, view, R.layout.obj_kuaisutongxun_qiye);
    }
}
