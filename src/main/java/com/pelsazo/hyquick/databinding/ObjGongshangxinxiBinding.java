/*
 * Binds layout obj_gongshangxinxi to three final fields: an AutoNewLineLayout named anl, and the
 * TextViews icon and title. The abstract class is reached through inflate, which hands
 * R.layout.obj_gongshangxinxi to DataBindingUtil.inflate and casts the result. It is also reached
 * through bind, which does the same for a view already inflated. Overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent(), which is null unless a default
 * was set.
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

import com.pelsazo.ds.view.AutoNewLineLayout;
import com.pelsazo.hyquick.R;

public abstract class ObjGongshangxinxiBinding extends ViewDataBinding {
    @NonNull
    public final AutoNewLineLayout anl;
    @NonNull
    public final TextView icon;
    @NonNull
    public final TextView title;

    /**
     * Only a subclass calls this. n is forwarded to ViewDataBinding, and anl, icon and title are
     * assigned in that order to final fields.
     */
    protected ObjGongshangxinxiBinding(DataBindingComponent dc, View root, int n, AutoNewLineLayout anl, TextView icon, TextView title) {
        super(dc, root, n);
        this.anl = anl;
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public static ObjGongshangxinxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjGongshangxinxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the layout is added under root. With false, a non-null root only
        // supplies layout params.
        return (ObjGongshangxinxiBinding) DataBindingUtil.inflate(inflater, R.layout.obj_gongshangxinxi, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjGongshangxinxiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjGongshangxinxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null root and false give a detached view. Callers must add it to a parent themselves.
        return (ObjGongshangxinxiBinding) DataBindingUtil.inflate(inflater, R.layout.obj_gongshangxinxi, null, false, bindingComponent);
    }

    public static ObjGongshangxinxiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjGongshangxinxiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires view to have been inflated from obj_gongshangxinxi, since that layout id
        // determines which binding class is returned for the cast.
        return (ObjGongshangxinxiBinding) bind(bindingComponent, view, R.layout.obj_gongshangxinxi);
    }
}
