/*
 * Binds the autonewlinelayout_view layout and exposes its two TextViews, text1 and text2, as final
 * fields. Instances come from the static factories only: inflate creates new views from the
 * layout, and bind wraps views that already exist. Overloads without a component argument supply
 * DataBindingUtil's default component and delegate, so each path ends in one call naming the
 * autonewlinelayout_view layout id.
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

public abstract class AutonewlinelayoutViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    /**
     * localFieldCount is passed through to ViewDataBinding first; text1 and text2 are then
     * assigned once and stay fixed.
     */
    protected AutonewlinelayoutViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView text1
        , TextView text2
        ) {
            super(bindingComponent, root, localFieldCount);
            this.text1 = text1;
            this.text2 = text2;
    }
    @NonNull
    public static AutonewlinelayoutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AutonewlinelayoutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Whether root becomes the parent now depends on attachToRoot; otherwise root, if
        // non-null, only sets layout parameters.
        return (AutonewlinelayoutViewBinding)DataBindingUtil.inflate(inflater, R.layout.autonewlinelayout_view,root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AutonewlinelayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AutonewlinelayoutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null and false returns a root view with no parent, which the caller must attach.
        return (AutonewlinelayoutViewBinding)DataBindingUtil.inflate(inflater, R.layout.autonewlinelayout_view, null, false, bindingComponent);
    }
    public static AutonewlinelayoutViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AutonewlinelayoutViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding over views already inflated from the autonewlinelayout_view layout
        // rather than inflating new ones.
        return (AutonewlinelayoutViewBinding)bind(bindingComponent, view, R.layout.autonewlinelayout_view);
    }
}
