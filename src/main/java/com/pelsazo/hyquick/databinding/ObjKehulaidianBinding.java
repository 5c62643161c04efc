/*
 * Offers a typed binding for the obj_kehulaidian layout that exposes one Switch, kaiguan, and two
 * TextViews, thjlquanxian and xfcquanxian. Inflate overloads create the views through
 * DataBindingUtil. Bind overloads wrap a root that already exists. Every path fills in the default
 * DataBindingComponent when none is given. All three references are final fields set once by the
 * constructor.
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
import android.widget.Switch;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjKehulaidianBinding extends ViewDataBinding {
    /**
     * Final and non-null, fixed to the Switch supplied at construction; the same holds for the two
     * TextViews below.
     */
    @NonNull
    public final Switch kaiguan;
    @NonNull
    public final TextView thjlquanxian;
    @NonNull
    public final TextView xfcquanxian;

    /**
     * Argument order must match the field order the subclass passes: the Switch first, then
     * thjlquanxian, then xfcquanxian.
     */
    protected ObjKehulaidianBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
, Switch kaiguan, TextView thjlquanxian, TextView xfcquanxian) {
        super(bindingComponent, root, localFieldCount);
        this.kaiguan = kaiguan;
        this.thjlquanxian = thjlquanxian;
        this.xfcquanxian = xfcquanxian;
    }

    @NonNull
    public static ObjKehulaidianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjKehulaidianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjKehulaidianBinding>inflate(inflater, R.layout.obj_kehulaidian, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjKehulaidianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Null parent with no attachment yields a free-standing view whose layout params are left for
     * the caller to set.
     */
    @NonNull
    public static ObjKehulaidianBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjKehulaidianBinding>inflate(inflater, R.layout.obj_kehulaidian, null, false, bindingComponent);
    }

    public static ObjKehulaidianBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view inflated from obj_kehulaidian maps to this type; the layout id given here keys
     * the lookup.
     */
    public static ObjKehulaidianBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjKehulaidianBinding)bind(bindingComponent, view, R.layout.obj_kehulaidian);
    }
}
