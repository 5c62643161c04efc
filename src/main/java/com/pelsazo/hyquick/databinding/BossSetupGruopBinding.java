/*
 * Wraps the boss_setup_gruop layout, exposing the LinearLayout anl and the TextView title. Here
 * anl is typed as a LinearLayout, whereas the autonewlinelayout_mmsetup binding types its anl as
 * an AutoNewLineLayout. Instances come from the static inflate or bind methods. Overloads without
 * a component add DataBindingUtil's default component and forward, so each path ends in one call
 * with the boss_setup_gruop layout id.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class BossSetupGruopBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout anl;
    @NonNull
    public final TextView title;
    /**
     * The super call comes first; anl and title are then stored once and cannot change.
     */
    protected BossSetupGruopBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout anl
        , TextView title
        ) {
            super(bindingComponent, root, localFieldCount);
            this.anl = anl;
            this.title = title;
    }
    @NonNull
    public static BossSetupGruopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BossSetupGruopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated views join root; with false, root only lends layout
        // parameters.
        return (BossSetupGruopBinding)DataBindingUtil.inflate(inflater, R.layout.boss_setup_gruop,root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BossSetupGruopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BossSetupGruopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attachment, so the returned root view stays free until the caller adds
        // it.
        return (BossSetupGruopBinding)DataBindingUtil.inflate(inflater, R.layout.boss_setup_gruop, null, false, bindingComponent);
    }
    public static BossSetupGruopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BossSetupGruopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view already inflated from boss_setup_gruop and wraps it instead of inflating.
        return (BossSetupGruopBinding)bind(bindingComponent, view, R.layout.boss_setup_gruop);
    }
}
