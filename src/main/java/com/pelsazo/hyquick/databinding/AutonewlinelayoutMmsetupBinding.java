/*
 * Gives typed access to the autonewlinelayout_mmsetup layout: an AutoNewLineLayout stored as anl
 * and a TextView stored as title. Callers get instances from the static inflate methods, which
 * create views, or the bind methods, which wrap existing ones. Each overload missing a component
 * adds DataBindingUtil's default component and forwards, so the autonewlinelayout_mmsetup layout
 * id appears in one call per path.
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

public abstract class AutonewlinelayoutMmsetupBinding extends ViewDataBinding {
    @NonNull
    public final AutoNewLineLayout anl;
    @NonNull
    public final TextView title;
    /**
     * The base constructor runs before anl and title are stored; both are final, so they keep
     * pointing at the same views.
     */
    protected AutonewlinelayoutMmsetupBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AutoNewLineLayout anl
        , TextView title
        ) {
            super(bindingComponent, root, localFieldCount);
            this.anl = anl;
            this.title = title;
    }
    @NonNull
    public static AutonewlinelayoutMmsetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AutonewlinelayoutMmsetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the new views to root; false uses a non-null root only for layout
        // parameters.
        return (AutonewlinelayoutMmsetupBinding)DataBindingUtil.inflate(inflater, R.layout.autonewlinelayout_mmsetup,root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AutonewlinelayoutMmsetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AutonewlinelayoutMmsetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and no attachment; placing the returned root view is
        // left to the caller.
        return (AutonewlinelayoutMmsetupBinding)DataBindingUtil.inflate(inflater, R.layout.autonewlinelayout_mmsetup, null, false, bindingComponent);
    }
    public static AutonewlinelayoutMmsetupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AutonewlinelayoutMmsetupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view inflated earlier, which is expected to be an autonewlinelayout_mmsetup
        // root.
        return (AutonewlinelayoutMmsetupBinding)bind(bindingComponent, view, R.layout.autonewlinelayout_mmsetup);
    }
}
