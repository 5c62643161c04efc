/*
 * Binds the obj_listcount layout and exposes one LinearLayout, add, and two TextViews, nm1 and
 * nm2, as final fields. The static inflate overloads supply the default DataBindingComponent when
 * none is given and end in DataBindingUtil.inflate with R.layout.obj_listcount. The bind overloads
 * wrap a view already inflated from it.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjListcountBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout add;
    @NonNull
    public final TextView nm1;
    @NonNull
    public final TextView nm2;

    /**
     * The views must be passed in the order add, nm1, nm2. Since nm1 and nm2 are both TextView,
     * swapping them would still compile but would point each field at the other's view.
     */
    protected ObjListcountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout add, TextView nm1, TextView nm2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.nm1 = nm1;
        this.nm2 = nm2;
    }

    @NonNull
    public static ObjListcountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument overload lands here with the default component; root is nullable, and
     * attachToRoot only matters when root is given.
     */
    @NonNull
    public static ObjListcountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjListcountBinding>inflate(inflater, R.layout.obj_listcount,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjListcountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false, so the inflated tree stays detached until the caller adds getRoot()
     * to a parent.
     */
    @NonNull
    public static ObjListcountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjListcountBinding>inflate(inflater, R.layout.obj_listcount,
                null, false, bindingComponent);
    }

    public static ObjListcountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjListcountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on view having been inflated from R.layout.obj_listcount.
        return (ObjListcountBinding)bind(bindingComponent, view, R.layout.obj_listcount);
    }
}
