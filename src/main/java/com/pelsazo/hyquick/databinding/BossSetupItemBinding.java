/*
 * Binds the boss_setup_item layout and holds three view references: ic, the RelativeLayout layout,
 * and nm. Callers obtain instances only through the static factories. The inflate methods create
 * new views and the bind methods wrap existing ones. Overloads that lack a component fill in
 * DataBindingUtil's default component and delegate, so every route reaches one call that carries
 * the boss_setup_item layout id.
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

public abstract class BossSetupItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView ic;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final TextView nm;
    /**
     * The base constructor receives localFieldCount unchanged, then the three final fields are
     * assigned once.
     */
    protected BossSetupItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView ic
        , RelativeLayout layout
        , TextView nm
        ) {
            super(bindingComponent, root, localFieldCount);
            this.ic = ic;
            this.layout = layout;
            this.nm = nm;
    }
    @NonNull
    public static BossSetupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BossSetupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the new views under root; false leaves them unattached, with a
        // non-null root used only for layout parameters.
        return (BossSetupItemBinding)DataBindingUtil.inflate(inflater, R.layout.boss_setup_item,root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BossSetupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BossSetupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses a null parent and false, so attaching the returned root view is the caller's job.
        return (BossSetupItemBinding)DataBindingUtil.inflate(inflater, R.layout.boss_setup_item, null, false, bindingComponent);
    }
    public static BossSetupItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BossSetupItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated boss_setup_item root rather than inflating a new one.
        return (BossSetupItemBinding)bind(bindingComponent, view, R.layout.boss_setup_item);
    }
}
